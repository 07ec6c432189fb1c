/*
 * Publishes a video post as a chain of uploads. startPost first resolves the chosen location to a
 * city code when there is one. postImages then uploads the cover file, postVideo uploads the video
 * held in PiazzaLiveData, and postDynamic sends the post that refers to both uploaded results.
 * Each step starts the next only on success, and every failure ends the chain by posting a false
 * SimpleVMResponse to videoPostLiveData. The cover must be set through createVideoCover or
 * selectPhoto before startPost, and both uploads report percent progress through
 * poseIndexLiveData.
 */
package com.norsavel.components.piazza.viewmodel

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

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
import com.norsavel.base.network.utils.UploadFromBase64
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData

import java.io.File
import java.io.IOException
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class PiazzaPostForVideoVM : BaseViewModel() {

    /**
     * These three lists are sent unchanged as the last three arguments of the post request in
     * postDynamic.
     */
    var selectGoodsList: ArrayList<Int?> = arrayListOf()
    var selectRentingList: ArrayList<Int?> = arrayListOf()
    var selectPricingList: ArrayList<Int?> = arrayListOf()

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)

    /**
     * Receives the outcome of each startPost chain: false from any failed step, or the server's
     * result and message from postDynamic.
     */
    val videoPostLiveData = SimpleStatusLiveData()

    var photo: Photo? = null
    val coverLiveData = MutableLiveData<Uri?>()
    /**
     * Sent as the post's only topic, wrapped in a one-element list; cityCode stays 0 unless
     * startPost resolves a location.
     */
    var topic_id = 0
    var cityCode = 0
    var location: LxcPOILocationBean? = null
    /**
     * Percent of the upload currently running; it climbs toward 100 once for the cover and then
     * again for the video.
     */
    val poseIndexLiveData = MutableLiveData<Int>()

    /**
     * The file that postImages uploads as the cover; createVideoCover and selectPhoto set it and
     * removePhoto clears it.
     */
    var coverFile: File? = null

    /**
     * Takes a frame from the video at path, writes it to a file as the cover, and shows it in
     * imageView when one is given; a null or empty path leaves the current cover unchanged.
     */
    fun createVideoCover(path: String?, imageView: ImageView?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        val retriever = MediaMetadataRetriever();
        val bitmap = try {
            retriever.setDataSource(path);
            retriever.getFrameAtTime();
        } finally {
            // The retriever is released even when setDataSource throws, and the exception still
            // reaches the caller, so coverFile and the view keep their old values.
            retriever.release();
        }
        coverFile = UploadFromBase64().bitmapToFile(bitmap, "videoCover")
        imageView?.setImageBitmap(bitmap)
    }

    /**
     * Starts the chain; with no location the post goes out with cityCode 0, otherwise the
     * coordinates are resolved first so the post carries the matching city code.
     */
    fun startPost(title: String, content: String) {
        val local = location
        if (local != null) {
            LxcAmap.trapezeConvertToSite(local.latitude!!, local.longitude!!) {
                // When the lookup yields null, nothing is uploaded and a failed status is posted.
                it?.let {
                    cityCode = it.cityCode
                    postImages(title, content)
                } ?: videoPostLiveData.postValue(SimpleVMResponse(false))
            }
        } else {
            postImages(title, content)
        }
    }

    /**
     * Final step: photos[0] is the cover URL returned by postImages and video is the URL returned
     * by postVideo, which is empty when that response had no data; the address, place name and
     * coordinates are null when no location was picked.
     */
    private fun postDynamic(title: String, content: String, photos: ArrayList<String>, video: String) {
        HttpManager.go(
            lifecycleOwner,
            api.postDynamicAsync(
                title, content, photos[0], 2, video, arrayListOf(), arrayListOf(topic_id),
                cityCode, location?.locationPointBean?.address, location?.placeName, location?.longitude, location?.latitude
                ,selectGoodsList, selectRentingList, selectPricingList
            )
        ) {
            videoPostLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    /**
     * Second step: uploads the file whose path is in PiazzaLiveData.videoLiveData under the form
     * field "video"; a missing value throws inside the try and is reported as a failure.
     */
    private fun postVideo(title: String, content: String, photos: ArrayList<String>) {
        try {
            FileNetUtil.upLoadVideo(Host.API.toUrl() + "thread/upload-video",
                (PiazzaLiveData.videoLiveData.value!!.path),
                "video",
                null,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log.d("OkHttp", "e :" + e.message)
                        videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        Log.d("OkHttp", "responseStr : =$responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            videoPostLiveData.postValue(SimpleVMResponse(false))
                        } else {
                            try {
                                val resObj = JSONObject(responseStr!!)
                                // Only code 0 counts as success and passes the returned video URL
                                // on to postDynamic; any other code ends the chain with the
                                // server's msg as the failure message.
                                if (resObj.optInt("code") == 0) {
                                    val objData = resObj.optJSONObject("data");
                                    postDynamic(title, content, photos, objData?.optString("video") ?: "")
                                } else {
                                    videoPostLiveData.postValue(SimpleVMResponse(false, resObj.optString("msg")))
                                }
                            } catch (e: Exception) {
                                videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
                            }
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                        // Percent already sent: remainingBytes counts the bytes sent so far, so
                        // 250 of 1000 gives 25.
                        poseIndexLiveData.postValue(((remainingBytes.toFloat() / totalBytes.toFloat()) * 100).toInt())
                    }
                })
        } catch (e: Exception) {
            Log.d("OkHttp", "responseStr Exception  : =" + e.message)
            videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
        }
    }

    /**
     * First step: uploads coverFile under "picture[]"; if coverFile is null, for example after
     * removePhoto, the !! throws inside the try and the chain ends with a failure.
     */
    private fun postImages(
        title: String,
        content: String,
    ) {
        try {
            FileNetUtil.upLoadImg(Host.API.toUrl() + "thread/upload-picture",
                coverFile!!.absolutePath, "picture[]", null,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = " + responseStr)
                        if (TextUtils.isEmpty(responseStr)) {
                            videoPostLiveData.postValue(SimpleVMResponse(false))
                        } else {
                            try {
                                val resObj = JSONObject(responseStr!!)
                                if (resObj.optInt("code") == 0) {
                                    val objData = resObj.optJSONObject("data");
                                    // A missing "picture" array gives an empty list, which is
                                    // reported as a failed post.
                                    val imageArray = objData?.optJSONArray("picture")
                                    val imageList = arrayListOf<String>()
                                    if (imageArray != null) {
                                        for (i in 0 until imageArray.length()) {
                                            imageList.add(imageArray.optString(i))
                                        }
                                    }
                                    if (imageList.isEmpty()) videoPostLiveData.postValue(SimpleVMResponse(false)) else postVideo(title, content, imageList)
                                } else {
                                    videoPostLiveData.postValue(
                                        SimpleVMResponse(
                                            false,
                                            resObj.optString("msg")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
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
                        // Uses the same formula as the video upload and posts to the same
                        // LiveData, so observers see the value run up twice in one post.
                        poseIndexLiveData.postValue(((remainingBytes.toFloat() / totalBytes.toFloat()) * 100).toInt())
                    }
                })
        } catch (e: java.lang.Exception) {
            videoPostLiveData.postValue(SimpleVMResponse(false, e.message))
        }
    }

    /**
     * After this, a startPost fails at the cover upload until a new cover is set.
     */
    fun removePhoto() {
        coverLiveData.value = null
        photo = null
        coverFile = null
    }

    /**
     * Opens a one-photo album with the current cover pre-selected; the picked photo replaces the
     * cover both for display through coverLiveData and for upload through coverFile, while
     * cancelling leaves the existing cover untouched.
     */
    fun selectPhoto(activity: Activity) {
        val selectedPhotos: ArrayList<Photo> = arrayListOf()
        photo?.let {
            selectedPhotos.add(it)
        }
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority("${ContextProvider.context.packageName}.fileProvider")
            .setCount(1)
            .setSelectedPhotos(selectedPhotos)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    photo = photos?.get(0)
                    coverLiveData.postValue(photo?.uri)
                    coverFile = File(photo?.path)
                }
                override fun onCancel() {
                }
            })

    }
}
