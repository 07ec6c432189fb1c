/*
 * Backs a quick ask-a-doctor form that collects text, a privacy choice and up to eight photos.
 * Photos are picked in the EasyPhotos album and kept in selectedPhotoList. They are then mirrored
 * to imageSelectLiveData as display beans, with a placeholder bean always last. startPost either
 * sends the question directly or first uploads the photos and then sends the question with the
 * strings the upload returns. The outcome goes to postLiveData and upload progress goes to
 * poseIndexLiveData.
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
import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.AskViewImageSelectBean

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class AskDoctorQuicklyVM : BaseViewModel() {
    val api =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
    /**
     * Photos to upload, in picker order. The list is replaced on each album result and handed back
     * to the album as its starting selection.
     */
    val selectedPhotoList = ArrayList<Photo>()
    val imageSelectLiveData = MutableLiveData<List<AskViewImageSelectBean>>()
    val maxSelectImage = 8
    val postLiveData = SimpleStatusLiveData()
    val poseIndexLiveData = MutableLiveData<Int>()

    /**
     * Starts the grid with only the placeholder bean, before any photo is picked.
     */
    override fun initData() {
        super.initData()
        val list = ArrayList<AskViewImageSelectBean>()
        list.add(getAddImageFlagBean())
        imageSelectLiveData.postValue(list)
    }


    /**
     * With no selected photos the question is sent at once with null photos; otherwise it is sent
     * only after a successful upload.
     */
    fun startPost(content: String, isPrivate: Boolean) {
        if (selectedPhotoList.isNullOrEmpty()) postQuestion(content, isPrivate, null)
        else postImages(content, isPrivate)
    }



    /**
     * isPrivate goes to the server as 1 or 0, and the result's flag and message are posted to
     * postLiveData.
     */
    fun postQuestion(content: String, isPrivate: Boolean, photos: ArrayList<String>?) {
        HttpManager.go(lifecycleOwner,
            api.postFastQuestionAsync(
                content,
                photos, if (isPrivate) 1 else 0),
            {
                postLiveData.postValue(SimpleVMResponse(it.result, it.msg))
            })

    }

    private fun postImages(content: String, isPrivate: Boolean) {
        // Local file paths in selectedPhotoList order, sent under the field name picture[].
        val filePathList = selectedPhotoList.map {
            it.path
        }
        try {
            FileNetUtil.upLoadImgs(Host.API.toUrl() + "question/upload-picture",
                filePathList,
                "picture[]", null,
                object :
                    Callback {
                    // These callbacks use postValue, which LiveData accepts from any thread.
                    override fun onFailure(call: Call, e: IOException) {
                        postLiveData.postValue(SimpleVMResponse(false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        var img: ArrayList<String>? = null
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        // A null or empty body is reported as a failure with no message.
                        if (TextUtils.isEmpty(responseStr)) {
                            postLiveData.postValue(SimpleVMResponse(false))
                        } else {
                            try {
                                val json = JSONObject(responseStr)
                                // Code 0 means success: the picture array under data becomes the
                                // string list. If that array is missing, the list stays empty and
                                // the question is still sent.
                                if (json.optInt("code") == 0) {
                                    //成功
                                    val data = json.optJSONObject("data")
                                    val pic = data?.optJSONArray("picture")
                                    img = ArrayList()
                                    pic?.apply {
                                        for (index in 0 until length()) {
                                            img.add(optString(index))
                                        }
                                    }
                                    postQuestion(
                                        content,
                                        isPrivate, img
                                    )
                                } else {
                                    // Any other code fails with the server's msg, and the question
                                    // is not sent.
                                    postLiveData.postValue(
                                        SimpleVMResponse(
                                            false,
                                            json.optString("msg")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // Malformed JSON is caught here and reported with the exception
                                // message.
                                postLiveData.postValue(SimpleVMResponse(false, e.message))
                            }
                        }
                    }
                }, object : FileNetUtil.ProgressListener {
                    override fun onProgress(
                        totalBytes: Long,
                        remainingBytes: Long,
                        done: Boolean
                    ) {
                        // The percentage is remaining bytes over total bytes: 250 remaining of
                        // 1000 gives (250 / 1000.0) * 100 = 25.
                        poseIndexLiveData.postValue(((remainingBytes / totalBytes.toFloat()) * 100).toInt())
                    }
                })
        } catch (e: Exception) {
            // Catches exceptions thrown by the upLoadImgs call itself.
            postLiveData.postValue(SimpleVMResponse(false, e.message))
        }
    }

    /**
     * Entry with no uri and the boolean flag set. It is always the last item posted to
     * imageSelectLiveData.
     */
    private fun getAddImageFlagBean(): AskViewImageSelectBean {
        return AskViewImageSelectBean(null, true)
    }



    /**
     * Opens the album capped at maxSelectImage (8) with the current photos preselected. The file
     * provider authority is the package name plus .fileProvider.
     */
    fun toSelectImage(activity: Activity) {
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(maxSelectImage).setSelectedPhotos(selectedPhotoList)
            .start(object : SelectCallback() {
                // A null photos list clears the selection, leaving only the placeholder in the
                // posted list.
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    selectedPhotoList.clear()
                    photos?.forEach {
                        selectedPhotoList.add(it)
                    }
                    val list = ArrayList<AskViewImageSelectBean>()
                    selectedPhotoList.forEach {
                        list.add(
                            AskViewImageSelectBean(
                                it.uri, false
                            )
                        )
                    }
                    list.add(getAddImageFlagBean())
                    imageSelectLiveData.postValue(list)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Removes the photo only from selectedPhotoList, which startPost uploads. An index outside the
     * list makes removeAt throw.
     */
    fun removePhoto(index: Int) {
        selectedPhotoList.removeAt(index)
    }


}
