/*
 * Backs a screen that records a follow-up: the user picks up to nine photos, and the photos are
 * sent together with the tag, the remark and the customer id as one multipart upload. Picks land
 * in selectedPhotoList, which is the source for the upload. imagesLiveData is a display list built
 * from it, with an add-slot placeholder appended while fewer than nine photos are chosen. id,
 * tagId and remark are read into the form fields at the moment createReportInfo runs, so they must
 * be set before that call. Upload progress goes to poseIndexLiveData and the outcome goes to
 * createReportInfoLiveData.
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
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.storage.bean.Tag
import com.norsavel.components.piazza.storage.bean.SelectImageBean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import java.io.IOException

class UpdateProgressVM(): BaseViewModel() {

    /**
     * Read into the tag_id form field when the upload starts; it stays 0 unless a caller sets it.
     */
    var tagId = 0//初始随访标签id

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)

    private val maxImg  = 9//最大选择数为9张图

    val imagesLiveData = MutableLiveData<List<SelectImageBean>>()//图片数据
    val tagsLiveData = MutableLiveData<List<Tag>>()//标签列表
    val poseIndexLiveData = MutableLiveData<Int>()//图片上传进度
    val createReportInfoLiveData = SimpleStatusLiveData()//创建录入报告信息返回
    val reportPhotoLiveData = MutableLiveData<ArrayList<Photo>>()//添加报告图片返回
    val selectedPhotoList = ArrayList<Photo>()//已选择图片列表

    var id = 0//CustomerId
    var remark: String=""//备注内容


    override fun initData() {
        super.initData()
        // 初始化图片数据选择框
        var imagesList = ArrayList<SelectImageBean>()
        // An entry with an empty path and these flags is the add-photo slot; selectPhoto appends
        // the same shape and removePhoto returns it.
        imagesList.add(SelectImageBean("", false, true))
        imagesLiveData.postValue(imagesList)
    }

    /**
     * 获取随访状态标签列表
     */
    fun customerFollowTags() {
        HttpManager.go(lifecycleOwner, api.customerFollowTags()) {
            if (it.result) {
                tagsLiveData.postValue(it.data)
            }
        }
    }

    /**
     * 创建报告信息
     */
    fun createReportInfo() {
        // Uploads the local paths from selectedPhotoList, not from imagesLiveData. Only a
        // successful or failed upload is posted to createReportInfoLiveData with its message.
        val picture = selectedPhotoList.map { it.path }
        postReportImages("customer-follow/add", picture) { success, resultResponse, tasks ->
            createReportInfoLiveData.postValue(SimpleVMResponse(success, resultResponse))
        }
    }

    /**
     * 上传报告图片
     */
    private fun postReportImages(
        postPath: String,
        path: List<String>?,
        back: (success: Boolean, resultResponse: String, tasks: List<String>?) -> Unit
    ) {
        // With a null list nothing is sent, and the caller gets a failure with a message and no
        // picture list.
        if (path == null) {
            back.invoke(false, "没有图片", null)
            return
        }
        try {
            FileNetUtil.upLoadImgs(
                Host.API.toUrl() + postPath,
                path,
                "content[]",
                mapOf("card_id" to id.toString(), "tag_id" to tagId.toString(), "remark" to remark.toString()),
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        back.invoke(false, e.message.toString(), null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // An OkHttp body can be read only once, so the text is kept in responseStr
                        // for both the log and the parse.
                        val responseStr: String? = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        // A missing or empty body fails with the HTTP status message; this check
                        // is also what makes the later non-null assertion hold.
                        if (TextUtils.isEmpty(responseStr)) {
                            back.invoke(false, response.message, null)
                            return
                        }
                        try {
                            val json = JSONObject(responseStr!!)
                            // optInt yields 0 when code is absent, so a body without a code key
                            // also takes the success branch.
                            if (json.optInt("code") == 0) {
                                // 上传成功了
                                val array = json.optJSONObject("data")?.optJSONArray("picture")
                                val list = ArrayList<String>()
                                // The picture array may be missing; success is then reported with
                                // an empty list, and createReportInfo ignores this list in either
                                // case.
                                if (array != null) {
                                    var index = 0
                                    while (index < array.length()) {
                                        list.add(array.optString(index))
                                        index++
                                    }
                                }
                                back.invoke(true, "success", list)
                            } else {
                                back.invoke(false, "图片上传失败", null)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON is reported to back as a failure carrying the
                            // parser's message instead of escaping the callback.
                            back.invoke(false, e.message.toString(), null)
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(
                        totalBytes: Long,
                        remainingBytes: Long,
                        done: Boolean
                    ) {
                        // The value posted is remainingBytes as a truncated percentage of
                        // totalBytes: with 300 of 1200 bytes remaining, it posts 25.
                        val progress =
                            (remainingBytes.toFloat() / totalBytes.toFloat() * 100).toInt()
                        poseIndexLiveData.postValue(progress)
                    }

                })
        } catch (e: Exception) {
            // Only exceptions raised while upLoadImgs is being called land here; later outcomes
            // arrive through the Callback.
            back.invoke(false, e.message.toString(), null)
        }

    }

    /**
     * 删除已选照片
     */
    fun removePhoto(index: Int): SelectImageBean? {
        // Throws IndexOutOfBoundsException for an index outside the list. imagesLiveData is not
        // updated here, so the caller must keep its display list in step.
        selectedPhotoList.removeAt(index)
        // 从满额降到可再选时，返回添加图片的占位项
        if (selectedPhotoList.size == (maxImg-1)) {
            return SelectImageBean("", false, true)
        }
        return null
    }

    /**
     * 打开相册，选择图片
     */
    fun selectPhoto(activity: Activity) {
        EasyPhotos.createAlbum(
            activity,
            true,
            true,
            GlideEngine.getInstance()
        )
            .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
            .setCount(maxImg)//参数说明：最大可选择数
            .setSelectedPhotos(selectedPhotoList)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // The picker's result replaces the whole selection, so photos deselected in
                    // the picker are dropped as well.
                    selectedPhotoList.clear()
                    photos?.forEach {
                        selectedPhotoList.add(it)
                    }
                    val imagesList = ArrayList<SelectImageBean>()
                    selectedPhotoList.forEach {
                        imagesList.add(SelectImageBean(it.path, true, false))
                    }
                    // With nine photos picked no add slot is shown, which matches the picker's
                    // count limit.
                    if (imagesList.size < maxImg) {
                        imagesList.add(SelectImageBean("", false, true))
                    }
                    imagesLiveData.postValue(imagesList)
                }

                override fun onCancel() {

                }

            })
    }


}
