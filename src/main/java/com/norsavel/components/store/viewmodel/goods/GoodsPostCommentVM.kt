/*
 * Drives a goods review screen: picking up to six photos, mirroring them as a grid list, and
 * submitting the review text. selectPhoto replaces selectedPhotoList and posts a grid that ends
 * with an empty entry while fewer than six photos are picked. startPost either sends the comment
 * directly, or first uploads the photo files and then sends the comment with the picture paths the
 * server returns. Each attempt ends with one result in imagesPostLiveData, and upload progress
 * goes to poseIndexLiveData.
 */
package com.norsavel.components.store.viewmodel.goods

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
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.PostCommentImageBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class GoodsPostCommentVM : BaseViewModel() {
    var orderId = 0

    var goodsSkuID: Int = 0

    /**
     * Its order matches the photo entries at the front of the posted grid, so a photo's grid
     * position is also its index here.
     */
    val selectedPhotoList = arrayListOf<Photo>()

    val imagesLiveData = MutableLiveData<List<PostCommentImageBean>>()

    val imagesPostLiveData = SimpleStatusLiveData()

    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)

    override fun initData() {
        super.initData()
        val list = ArrayList<PostCommentImageBean>()
        // The grid starts with only the empty entry, the same one that selectPhoto appends.
        list.add(PostCommentImageBean("", false, true))
        imagesLiveData.postValue(list)
    }

    val poseIndexLiveData = MutableLiveData<Int>()
    fun startPost(content: String) {
        // With no photos nothing is uploaded, and images is sent as null rather than an empty
        // list.
        if (selectedPhotoList.isEmpty()) {
            postComment(content, null)
        } else {
            postImages(content)
        }
    }

    private fun postComment(content: String, images: ArrayList<String>?) {
        HttpManager.go(
            lifecycleOwner,
            api.postGoodsCommentAsync(orderId, goodsSkuID, content, images)
        ) {
            imagesPostLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    private fun postImages(content: String) {
        val files = selectedPhotoList.map { it.path }
        try {
            FileNetUtil.upLoadImgs(
                Host.API.toUrl() + "goods-comment/upload-picture",
                files,
                "picture[]",
                null,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // An upload failure ends the attempt, and the comment is never sent.
                        imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            imagesPostLiveData.postValue(SimpleVMResponse(false))
                        } else {
                            try {
                                val json = JSONObject(responseStr)
                                // Only code 0 goes on to the comment request. Any other code
                                // reports the server's msg as the failure.
                                if (json.optInt("code") == 0) {
                                    val data = json.optJSONObject("data")
                                    // A missing data object or picture array gives an empty list,
                                    // and the comment is still sent with that empty list.
                                    val picture = data?.optJSONArray("picture")
                                    val pictures = ArrayList<String>().apply {
                                        picture?.let {
                                            val length = it.length()
                                            for (i in 0 until length) {
                                                add(it.optString(i))
                                            }
                                        }
                                    }

                                    postComment(content, pictures)
                                } else {
                                    imagesPostLiveData.postValue(
                                        SimpleVMResponse(
                                            false,
                                            json.optString("msg")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
                            }
                        }
                    }
                }, object : FileNetUtil.ProgressListener {
                    override fun onProgress(
                        maxLength: Long,
                        readLength: Long,
                        done: Boolean
                    ) {
                        // Example: 512 of 2048 bytes read gives 25. If maxLength is 0, the
                        // division yields NaN or Infinity, which toInt turns into 0 or
                        // Int.MAX_VALUE.
                        poseIndexLiveData.postValue((readLength.toFloat() / maxLength * 100).toInt())
                    }
                })
        } catch (e: Exception) {
            // Catches errors thrown while starting the upload, before any callback runs.
            imagesPostLiveData.postValue(SimpleVMResponse(false, e.message))
        }
    }

    /**
     * Only selectedPhotoList changes here. The caller must remove the grid entry itself, and
     * append the returned entry when it is not null.
     */
    fun removePhoto(position: Int): PostCommentImageBean? {
        selectedPhotoList.removeAt(position)
        // Dropping below the maximum of six brings the add slot back
        if (selectedPhotoList.size == 5) {
            return PostCommentImageBean("", false, true)
        }
        return null
    }

    fun selectPhoto(activity: Activity) {
        // Pre-ticks the current picks and caps the album at six, the same limit used in
        // removePhoto and onResult.
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(6)
            .setSelectedPhotos(selectedPhotoList)
            .start(object : SelectCallback() {
                override fun onResult(
                    photos: ArrayList<Photo>?,
                    isOriginal: Boolean
                ) {
                    // The album returns the whole selection, so the list is replaced rather than
                    // appended to. A null result leaves nothing picked.
                    selectedPhotoList.clear()
                    if (photos != null)
                        for (photo in photos) {
                            selectedPhotoList.add(photo)
                        }
                    val list = ArrayList<PostCommentImageBean>()
                    for (photo in selectedPhotoList) {
                        list.add(PostCommentImageBean(photo.path, true, false))
                    }
                    // Example: 4 photos give 5 entries, while 6 photos give exactly 6.
                    if (list.size < 6) {
                        list.add(PostCommentImageBean("", false, true))
                    }
                    imagesLiveData.postValue(list)
                }

                override fun onCancel() {
                }
            })
    }
}
