/*
 * Collects a rating, text and up to six photos for a renting order and submits them as one
 * comment. Photos are picked through EasyPhotos, and after each pick imagesLiveData is rebuilt
 * with a trailing add slot whenever fewer than six are chosen. startPost picks the path: with no
 * photos it posts the comment directly. Otherwise postImages uploads the files over OkHttp,
 * reports progress on poseIndexLiveData and, on success, passes the returned picture strings to
 * postComment. Every outcome ends in imagesPostLiveData, and info must be assigned before
 * startPost because it supplies both ids.
 */
package com.norsavel.components.store.viewmodel.renting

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
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.PostCommentImageBean
import com.norsavel.components.store.storage.bean.RentingOrderListInfo

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

class PostRentingCommentVM:BaseViewModel(){

    /**
     * Retrofit service built on the Host.API base URL; postImages reuses the same base URL for its
     * raw upload.
     */
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)

    /**
     * lateinit, so reading id or apartment_id before this is assigned throws.
     */
    lateinit var info: RentingOrderListInfo
    var scoreNum = 0f
    var contentText: String = ""
    /**
     * Holds the picked photos; EasyPhotos receives it as the preselection, and removePhoto edits
     * it by index.
     */
    val selectedPhotoList = ArrayList<Photo>()

    /**
     * Image grid for the UI, where an entry built as ("", false, true) serves as the add-photo
     * slot.
     */
    val imagesLiveData = MutableLiveData<List<PostCommentImageBean>>()
    val imagesPostLiveData = SimpleStatusLiveData()
    /**
     * Upload progress as an integer percentage.
     */
    val poseIndexLiveData = MutableLiveData<Int>()

    override fun initData() {
        super.initData()
        val list = ArrayList<PostCommentImageBean>()
        // Starts with only the add slot, so the empty grid still offers a way to pick photos.
        list.add(PostCommentImageBean("", false, true))
        imagesLiveData.postValue(list)
    }

    fun startPost(){
        if (selectedPhotoList.isEmpty()){
            postComment(null)
        }else{
            postImages()
        }
    }

    /**
     * Null images means a comment with only score and text; the server reply's result and msg go
     * straight to imagesPostLiveData.
     */
    private fun postComment(images:ArrayList<String>?){
        HttpManager.go(lifecycleOwner,
            api.postGoodsCommentAsync(info.id,info.apartment_id,scoreNum,contentText,images)
        ){
            imagesPostLiveData.postValue(SimpleVMResponse(it.result,it.msg))
        }
    }

    private fun postImages(){
        val list = selectedPhotoList.map {
            it.path
        }
        try {
            FileNetUtil.upLoadImgs(
                Host.API.toUrl() + "apartment-comment/upload-picture",
                list,
                "picture[]",
                null,
                object :Callback{
                    // OkHttp invokes these callbacks off the main thread, which is why postValue
                    // is used rather than setValue.
                    override fun onFailure(call: Call, e: IOException) {
                        imagesPostLiveData.postValue(SimpleVMResponse(false,e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC" , "responseStr = $responseStr")
                        // A null or empty body counts as failure with no message.
                        if (TextUtils.isEmpty(responseStr)){
                            imagesPostLiveData.postValue(SimpleVMResponse(false))
                        }else{
                            try {
                                val responseJson = JSONObject(responseStr!!)
                                if (responseJson.optInt("code") == 0){
                                    // A missing data object or picture array leaves uriList empty,
                                    // and the comment is still posted with that empty list.
                                    var picJsonArray:JSONArray? = null
                                    responseJson.optJSONObject("data")?.let {
                                        picJsonArray = it.optJSONArray("picture")
                                    }
                                    val uriList = ArrayList<String>()
                                    picJsonArray?.let {
                                        for (index in 0 until it.length()) {
                                            uriList.add(it.optString(index))
                                        }
                                    }
                                    postComment(uriList)
                                }else{
                                    imagesPostLiveData.postValue(SimpleVMResponse(false,responseJson.optString("msg")))
                                }
                            }catch (e:Exception){
                                imagesPostLiveData.postValue(SimpleVMResponse(false,e.message))
                            }
                        }
                    }
                },
                object :FileNetUtil.ProgressListener{
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                        // This is the ratio of remaining to total bytes, so the value counts down:
                        // 300 of 1200 bytes remaining posts 25.
                        poseIndexLiveData.postValue((remainingBytes.toFloat() / totalBytes * 100).toInt() )
                    }
                }
            )
        } catch (e: Exception) {
            // Catches errors thrown while starting the upload; network failures arrive through
            // onFailure instead.
            imagesPostLiveData.postValue(SimpleVMResponse(false,e.message))
        }
    }

    /**
     * index must be in range or removeAt throws. With six photos the grid had no add slot, so
     * dropping to five returns a fresh one for the caller to append. Every other case returns
     * null, and the grid needs only the removal.
     */
    fun removePhoto(index: Int):PostCommentImageBean?{
        selectedPhotoList.removeAt(index)
        if (selectedPhotoList.size == 5){
            return PostCommentImageBean("", false, true)
        }
        return null
    }

    fun selectPhoto(activity : Activity){
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(6)
            .setSelectedPhotos(selectedPhotoList)
            .start(object :SelectCallback(){
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Replaces the whole selection with what the album returns; a null list leaves
                    // it empty.
                    selectedPhotoList.clear()
                    photos?.forEach {
                        selectedPhotoList.add(it)
                    }
                    val imageList = selectedPhotoList.map {
                        PostCommentImageBean(it.path, true, false)
                    }.toMutableList()
                    // Six photos fill the grid, so the add slot is appended only below that: five
                    // photos give six entries, and six photos also give six.
                    if (imageList.size < 6){
                        imageList.add(PostCommentImageBean("", false, true))
                    }
                    imagesLiveData.postValue(imageList)
                }

                override fun onCancel() {
                }

            })
    }
}
