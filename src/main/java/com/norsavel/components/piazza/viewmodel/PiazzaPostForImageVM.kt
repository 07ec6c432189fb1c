/*
 * Picks up to six photos, uploads them in one multipart request, then publishes a post that
 * carries the returned picture URLs with the topic, optional location and the chosen goods,
 * renting and pricing ids. startPost is the entry point: with a location set it first resolves
 * cityCode through LxcAmap, then postImages uploads, and on success postDynamic sends the post.
 * Each failure and the final result are posted to imagesPostLiveData, and upload progress goes to
 * poseIndexLiveData. imagesLiveData feeds the image grid, where a SelectImageBean with an empty
 * path is appended while fewer than six photos are chosen.
 */
package com.norsavel.components.piazza.viewmodel

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.telrenex.amap.LxcAmap
import com.telrenex.amap.storage.bean.LxcPOILocationBean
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
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.SelectImageBean

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 *图文相关请求
 */
class PiazzaPostForImageVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
    /**
     * Sent as the only element of the topic list in postDynamic.
     */
    var topic_id = 0
    var location: LxcPOILocationBean? = null
    /**
     * Stays at its previous value, initially 0, unless startPost resolves a location before
     * posting.
     */
    var cityCode: Int = 0
    /**
     * Shared by the picker and the upload: its paths are uploaded in order, and each picker result
     * replaces it entirely.
     */
    val selectedPhotoList = ArrayList<Photo>()
    val imagesLiveData = MutableLiveData<List<SelectImageBean>>()
    var selectGoodsList = arrayListOf<Int?>()
    var selectRentingList = arrayListOf<Int?>()
    var selectPricingList = arrayListOf<Int?>()
    //动态发表 发送信息 返回值
    val imagesPostLiveData = SimpleStatusLiveData()
    /**
     * Percentage from remaining over total bytes, so 300 of 1000 remaining gives 30.
     */
    val poseIndexLiveData = MutableLiveData<Int>()

    override fun initData() {
        super.initData()
        // The grid starts with only the empty-path entry, since no photo is selected yet.
        val result = ArrayList<SelectImageBean>()
        result.add(SelectImageBean("", false, true))
        imagesLiveData.postValue(result)
    }



    fun startPost(title: String, content: String) {
        if (location != null) {
            // The coordinates are converted first so that cityCode is filled before posting. If
            // the lookup returns null, nothing is posted and imagesPostLiveData reports a failure.
            LxcAmap.trapezeConvertToSite(location!!.latitude!!, location!!.longitude!!) {
                location ->
                if (location != null){
                    cityCode = location.cityCode
                    postImages(title, content)
                } else {
                    imagesPostLiveData.postValue(SimpleVMResponse(false))
                }
            }
        }else{
            // Without a location, cityCode is sent with whatever value it already holds.
            postImages(title, content)
        }
    }

    /**
     * 动态发布
     */
    private fun postDynamic(title: String, content: String, photos: ArrayList<String>) {
        // Precondition: photos must be non-empty, because photos[0] is read directly; location
        // fields go as null through the safe calls when no location is set.
        HttpManager.go(
                lifecycleOwner,
                api.postDynamicAsync(
                        title, content, photos[0], 1, "",
                        photos, arrayListOf(topic_id), cityCode, location?.locationPointBean?.address, location?.placeName, location?.longitude, location?.latitude,
                        selectGoodsList,selectRentingList,selectPricingList
                )
        ) { response ->
            imagesPostLiveData.postValue(SimpleVMResponse(response.result, response.msg))
        }

    }

    /***
     *    发送图片
     *      上传文件到服务器 成功后得到 地址array 并发布动态
     */
    private fun postImages(title: String, content: String) {
        // Paths keep the selection order, so the returned URLs are expected in the same order.
        val list = selectedPhotoList.map { it.path }.toList()
        try {
            FileNetUtil.upLoadImgs(
                    Host.API.toUrl() + "thread/upload-picture",
                    list,
                    "picture[]",
                    null,
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
                        }

                        // Runs on the OkHttp callback thread, which is why every update uses
                        // postValue; the body is read once here.
                        override fun onResponse(call: Call, response: Response) {
                            val responseStr = response.body?.string()
                            LogUtils.e("LLLXC", "responseStr = $responseStr")
                            if (TextUtils.isEmpty(responseStr)) {
                                imagesPostLiveData.postValue(SimpleVMResponse(false))
                            } else {
                                try {
                                    val json = JSONObject(responseStr)
                                    val code = json.optInt("code")
                                    // Only code 0 counts as success; any other code reports the
                                    // server's msg.
                                    if (code == 0) {
                                        val pictureArray = json.optJSONObject("data")?.optJSONArray("picture")
                                        val selectedPhotoPathList = ArrayList<String>()
                                        // A missing data or picture field yields an empty list
                                        // instead of an error.
                                        if (pictureArray != null) {
                                            val length = pictureArray.length()
                                            for (i in 0 until length) {
                                                selectedPhotoPathList.add(pictureArray.optString(i))
                                            }
                                        }
                                        postDynamic(title, content, selectedPhotoPathList)
                                    } else {
                                        imagesPostLiveData.postValue(
                                                SimpleVMResponse(
                                                        false,
                                                        json.optString("msg")
                                                )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Catches malformed JSON and any exception raised inside
                                    // postDynamic.
                                    imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
                                }
                            }
                        }
                    },
                    object : FileNetUtil.ProgressListener {
                        override fun onProgress(
                                totalBytes: Long,
                                remainingBytes: Long,
                                done: Boolean
                        ) {
                            poseIndexLiveData.postValue(((remainingBytes.toFloat() / totalBytes) * 100).toInt())
                        }
                    }
            )
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously while starting the upload, before any
            // callback runs.
            imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
        }

    }

    /**
     * Throws if index is out of range. Returns the empty-path entry only when the list drops from
     * six to five, so the caller can add it back; otherwise it is already shown and null is
     * returned.
     */
    fun removePhoto(index: Int): SelectImageBean? {
        selectedPhotoList.removeAt(index)
        return if (selectedPhotoList.size == 5) {
            SelectImageBean("", false, true)
        } else {
            null
        }
    }

    fun selectPhoto(activity: Activity) {
        EasyPhotos.createAlbum(
                activity,
                true,
                true,
                GlideEngine.getInstance()
        )
                .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
                .setCount(6)
                .setSelectedPhotos(selectedPhotoList)
                .start(object : SelectCallback() {
                    override fun onResult(
                            photos: ArrayList<Photo>?,
                            isOriginal: Boolean
                    ) {
                        // A null result clears the selection.
                        selectedPhotoList.clear()
                        photos?.forEach {
                            selectedPhotoList.add(it)
                        }
                        imagesLiveData.postValue(selectedPhotoList.map { SelectImageBean(it.path, true, false) }
                                .toMutableList().apply {
                                    // For example, four photos give five grid entries, while six
                                    // photos give six with no empty-path entry.
                                    if (size < 6) {
                                        add(
                                                SelectImageBean("", false, true)
                                        )
                                    }
                                })
                    }

                    // Cancelling leaves both the selection and the grid unchanged.
                    override fun onCancel() {

                    }
                })
    }

}
