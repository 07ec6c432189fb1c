/*
 * Backs the screen for asking an expert a question. It keeps the photos picked in the EasyPhotos
 * album and shows them as a list of image slots. startPost is the entry point: with no photos it
 * calls postQuestion directly, otherwise postImages uploads the files and its OkHttp callback
 * calls postQuestion with the returned picture strings. Results reach observers through
 * postLiveData and upload progress through poseIndexLiveData. selectedPhotoList and payType are
 * shared state, and postQuestion reads payType only when it finally runs.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.AskViewImageSelectBean
import com.norsavel.components.medicine.storage.bean.PayInfo

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class AskExpertVM : BaseViewModel() {

    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)

    /**
     * Source of the chosen photos; imageSelectLiveData is rebuilt from it with one extra add-slot
     * entry at the end.
     */
    val selectedPhotoList = ArrayList<Photo>()
    val imageSelectLiveData = MutableLiveData<List<AskViewImageSelectBean>>()
    val maxSelectImage = 8
    val postLiveData = StatusLiveData<PayInfo<*>>()
    val poseIndexLiveData = MutableLiveData<Int>()
    /**
     * Read by postQuestion to pick the endpoint: 1 uses the WX call, 2 the AliPay call.
     */
    var payType = 1

    override fun initData() {
        super.initData()
        // Starts with only the add-slot bean, so the grid shows just an add button before any
        // photo is chosen.
        val list = mutableListOf<AskViewImageSelectBean>()
        list.add(getAddImageFlagBean())
        imageSelectLiveData.postValue(list)
    }


    fun startPost(content: String, recommend: Boolean, doctorId: Int, pay_method: Int) {
        // Stored first because postQuestion branches on this field, and in the upload path it
        // reads the field later inside the network callback.
        payType = pay_method
        if (selectedPhotoList.isEmpty()) {
            postQuestion(content, recommend, doctorId, pay_method, null)
            return
        }
        postImages(content, recommend, doctorId, pay_method)
    }


    private fun postQuestion(content: String, recommend: Boolean, doctorId: Int, pay_method: Int, images: ArrayList<String>?) {
        if (payType == 1) {
            // recommend is sent as 1 or 0; images is null when no photos were chosen.
            HttpManager.go(lifecycleOwner, api.postAskExpertQuestionForWXAsync(content, images, if (recommend) 1 else 0, doctorId, pay_method)) {
                postLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            }
        } else if (payType == 2) {
            HttpManager.go(lifecycleOwner, api.postAskExpertQuestionForAliPayAsync(content, images, if (recommend) 1 else 0, doctorId, pay_method)) {
                postLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            }
        }

    }

    private fun postImages(content: String, recommend: Boolean, doctorId: Int, pay_method: Int) {
        // Files are uploaded by local path, all in one request under the picture[] field.
        val list = selectedPhotoList.map { it.path }
        try {
            FileNetUtil.upLoadImgs(
                    Host.API.toUrl() + "question/upload-picture",
                    list, "picture[]", null,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            postLiveData.postValue(VMResponse(false, e.message))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // The body is read once; a null or empty body is posted as a failure
                            // with no message.
                            val responseStr = response.body?.string()
                            LogUtils.e("LLLXC", "responseStr = $responseStr")
                            if (TextUtils.isEmpty(responseStr)) {
                                postLiveData.postValue(VMResponse(false))
                                return
                            }
                            try {
                                val jsonObject = JSONObject(responseStr)

                                // A code of 0 means success; a missing data object or picture
                                // array still posts the question, with an empty image list.
                                if (jsonObject.optInt("code") == 0) {
                                    val data = jsonObject.optJSONObject("data")
                                    val picture = data?.optJSONArray("picture")
                                    val images: ArrayList<String> = arrayListOf<String>()
                                    picture?.let {
                                        val length = it.length()
                                        for (index in 0 until length) {
                                            images.add(it.optString(index))
                                        }
                                    }
                                    // This runs on the callback's thread, which is why every
                                    // LiveData update here uses postValue.
                                    postQuestion(content, recommend, doctorId, pay_method, images)
                                } else {
                                    postLiveData.postValue(VMResponse(false, jsonObject.optString("msg")))
                                }
                            } catch (e: Exception) {

                                // Catches malformed JSON and anything thrown while starting the
                                // question request.
                                postLiveData.postValue(VMResponse(false, e.message))

                            }

                        }
                    },
                    object : FileNetUtil.ProgressListener {
                        override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                            // Reports the share of bytes still to send, e.g. 500 of 2000 remaining
                            // gives 25.
                            poseIndexLiveData.postValue(((remainingBytes.toFloat() / totalBytes.toFloat() * 100).toInt()))
                        }
                    })
        } catch (e: Exception) {
            // Catches errors thrown while the upload is being set up, before any callback runs.
            postLiveData.postValue(VMResponse(false, e.message))
        }
    }

    private fun getAddImageFlagBean(): AskViewImageSelectBean {
        return AskViewImageSelectBean(null, true)
    }

    fun toSelectImage(activity: Activity) {
        // Passing selectedPhotoList lets the album open with the current picks already ticked.
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
                .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
                .setCount(maxSelectImage)
                .setSelectedPhotos(selectedPhotoList)
                .start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                        // The album result replaces the whole selection rather than adding to it;
                        // a null result leaves it empty.
                        selectedPhotoList.clear()
                        photos?.let {
                            it.forEach { item ->
                                selectedPhotoList.add(item)
                            }
                        }
                        val list = mutableListOf<AskViewImageSelectBean>()
                        selectedPhotoList.forEach { it ->
                            list.add(AskViewImageSelectBean(it.uri, false))
                        }
                        // The add-slot stays last, so slot positions before it match indices in
                        // selectedPhotoList.
                        list.add(getAddImageFlagBean())
                        imageSelectLiveData.postValue(list)
                    }

                    override fun onCancel() {}
                })
    }

    /**
     * index must lie within selectedPhotoList or removeAt throws; imageSelectLiveData keeps its
     * value until the next album result.
     */
    fun removePhoto(index: Int) {
        selectedPhotoList.removeAt(index)
    }
}
