/*
 * Backs a screen that shows one card record and lets the user pick and upload front and back ID
 * photos. loadData fetches the record for id into dataLiveData. The two select methods open a
 * one-photo album picker and keep the chosen photo in their own LiveData. The two create methods
 * upload that photo, store the returned URL in faceImage or backImage, and then send both stored
 * URLs with id, so the side uploaded later sends both values. Upload progress goes to
 * poseIndexLiveData, and every save outcome, success or failure, ends in createIDCardInfoLiveData.
 */
package com.norsavel.components.information.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.InformationInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class InformationPreviewVM : BaseViewModel() {
    /**
     * Record id, used for fetching details and, as a string, for saving the photo URLs; set it
     * before calling loadData or either create method.
     */
    var id = 0

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)

    val dataLiveData = StatusLiveData<InformationInfo>()

    fun loadData() {
        HttpManager.go(lifecycleOwner, api.cardInfoDetailAsync(id)) { dataLiveData.postValue(it.toVMResponse()) }
    }

    /**
     * 身份证正面
     */
    val idFacePhotoLiveData = MutableLiveData<ArrayList<Photo>>()

    fun selectIDFacePhoto(activity: Activity) {
        // Allows one photo and preselects the current list; the callback refills that same list
        // object, so an existing LiveData list is changed in place before it is posted.
        toSelectImage(activity, 1, idFacePhotoLiveData.value ?: arrayListOf()) { photos ->
            idFacePhotoLiveData.postValue(photos)
        }
    }

    /**
     * 身份证背面
     */
    val idBackPhotoLiveData = MutableLiveData<ArrayList<Photo>>()

    fun selectIDBackPhoto(activity: Activity) {
        // Same flow as the front photo but with its own LiveData, so the two selections never
        // share a list.
        toSelectImage(activity, 1, idBackPhotoLiveData.value ?: arrayListOf()) { photos ->
            idBackPhotoLiveData.postValue(photos)
        }
    }

    /**
     * 保存身份证信息
     */
    val createIDCardInfoLiveData = SimpleStatusLiveData()

    /**
     * 图片保存成功后的结果
     */
    var faceImage = ""//正面照
    var backImage = ""//背面照

    fun createIDFaceCardInfo() {
        //正面图片
        val path = idFacePhotoLiveData.value?.map { it.path }

        postImages("card/upload-picture", path) { result, msg, data ->
            if (result && !data.isNullOrEmpty()) {
                // Only the first URL is kept because the picker allows a single photo; backImage
                // still holds its initial value if the back has not been uploaded yet.
                faceImage = data[0]
                postIDCardInfo(id.toString(), backImage, faceImage)
            } else {
                // Reached both on failure and on a successful reply with no URLs; it posts the
                // upload's flag and message without saving.
                createIDCardInfoLiveData.postValue(SimpleVMResponse(result, msg))
            }
        }
    }

    fun createIDBackCardInfo() {
        //反面图片
        val path = idBackPhotoLiveData.value?.map { it.path }

        postImages("card/upload-picture", path) { result, msg, data ->
            if (result && !data.isNullOrEmpty()) {
                backImage = data[0]
                // Argument order matches postIDCardInfo: back image before face image.
                postIDCardInfo(id.toString(), backImage, faceImage)
            } else {
                createIDCardInfoLiveData.postValue(SimpleVMResponse(result, msg))
            }
        }
    }

    private fun postIDCardInfo(id: String, backImage: String, faceImage: String) {
        HttpManager.go(lifecycleOwner, api.postIDCardInfoAsync(id, backImage, faceImage)) {
            createIDCardInfoLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    /**
     * Upload progress as a whole-number percentage, filled in by onProgress.
     */
    val poseIndexLiveData = MutableLiveData<Int>()

    /**
     * 上传图片
     */
    private fun postImages(
        postPath: String,
        path: List<String>?,
        back: (result: Boolean, errorMsg: String, data: List<String>?) -> Unit
    ) {
        // Only null is rejected here; an empty list still goes on to the upload call.
        if (path == null) {
            return back(false, "没有图片", null)
        }
        // The outer catch reports exceptions thrown while building or starting the upload through
        // the same callback.
        try {
            //图片上传
            FileNetUtil.upLoadImgs(
                Host.API.toUrl() + postPath,
                path,
                "picture[]",
                null,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        back(false, e.message.toString(), null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The OkHttp body can be read only once, so its text is kept in
                        // responseStr for logging and parsing.
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            back(false, response.message, null)
                            return
                        }
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code")
                            // Only code 0 counts as success; URLs come from data.picture, and a
                            // missing array gives an empty list while success stays true.
                            if (code == 0) {
                                val urls = jsonObject.optJSONObject("data")
                                    ?.optJSONArray("picture")
                                val urlLists = arrayListOf<String>()
                                urls?.run {
                                    for (index in 0 until length()) {
                                        urlLists.add(optString(index))
                                    }
                                }
                                back(true, "success", urlLists)
                            } else {
                                back(false, "图片上传失败", null)
                            }
                        } catch (e: Exception) {
                            back(false, e.message.toString(), null)
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                        // Posts the share still remaining, not the share sent: totalBytes 200 with
                        // remainingBytes 50 posts 25.
                        poseIndexLiveData.postValue(
                            ((remainingBytes.toFloat() / totalBytes.toFloat()) * 100).toInt()
                        )
                    }
                })
        } catch (e: Exception) {
            back(false, e.message.toString(), null)
        }
    }

    private fun toSelectImage(
        activity: Activity,
        max: Int,
        list: ArrayList<Photo>,
        back: (photos: ArrayList<Photo>) -> Unit
    ) {
        EasyPhotos.createAlbum(
            activity,
            true,
            true,
            GlideEngine.getInstance()
        )
            .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
            .setCount(max).setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Clearing and then adding keeps the caller's list object, so a null result
                    // leaves it empty and still calls back.
                    list.clear()
                    photos?.run {
                        forEach {
                            list.add(it)
                        }
                    }
                    back(list)
                }

                // Cancelling leaves the photo LiveData untouched.
                override fun onCancel() {
                }
            })
    }
}
