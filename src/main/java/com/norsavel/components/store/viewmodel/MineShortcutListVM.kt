/*
 * Backs a paged list of shortcut orders, order deletion, and the upload of up to nine
 * payment-voucher photos for one order. The list is fetched through pricingApi one page at a time
 * and posted to listLiveData; reloadList restarts at page 1. Photos picked in the EasyPhotos album
 * are kept in reportPhotoLiveData. createReportInfo uploads their paths with orderId, posting
 * progress to poseIndexLiveData and the outcome to createReportInfoLiveData.
 */
package com.norsavel.components.store.viewmodel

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
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.ShortcutOrderListInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class MineShortcutListVM : BaseViewModel() {
    /**
     * Sent as order_id with the uploaded photos, so set it before createReportInfo; otherwise the
     * default 0 is sent.
     */
    var orderId: Int = 0
    val listLiveData = StatusLiveData<List<ShortcutOrderListInfo>>()
    val deleteLiveData = StatusLiveData<Int>()
    /**
     * The next page to request; it only moves forward after a non-empty page arrives.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Set to "2" by reloadList and "1" by loadMore; this class never reads it, so it only tells
     * observers which call produced the latest list.
     */
    var flag: String = "0"
    private val pricingApi: IPricingApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPricingApi::class.java)

    //选择作品
    val reportMaxImage = 9
    val reportPhotoLiveData = MutableLiveData<ArrayList<Photo>>()

    fun selectReportPhoto(activity: Activity) {
        // The current selection is passed in so the album opens with those photos already ticked.
        toSelectImage(activity, reportMaxImage, reportPhotoLiveData.value ?: ArrayList()) {
            reportPhotoLiveData.postValue(it)
        }
    }

    val createReportInfoLiveData = SimpleStatusLiveData()
    val poseIndexLiveData = MutableLiveData<Int>()


    fun createReportInfo() {
        // The uploaded picture list passed to back is not used; only the result flag and message
        // reach the UI.
        postReportImages("plan-order/upload-pay-voucher",
            reportPhotoLiveData.value?.map { it.path },
            back = { result, msg, list ->
                // Success and failure both post, so the UI always receives the outcome.
                createReportInfoLiveData.postValue(SimpleVMResponse(result, msg))
            })
    }

    private fun postReportImages(
        postPath: String, path: List<String>?, back: (Boolean, String, List<String>?) -> Unit,
    ) {
        // A null selection fails at once on the calling thread, before any request is made; an
        // empty list still goes to the upload.
        if (path == null) {
            back.invoke(false, "没有图片", null)
            return
        }
        // This catch only handles exceptions thrown while the upload starts; network errors come
        // back through onFailure instead.
        try {
            FileNetUtil.upLoadImgs(
                Host.API.toUrl() + postPath,
                path,
                "picture[]",
                mapOf("order_id" to orderId.toString()),
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // If the exception has no message, toString() turns the null into the text
                        // "null".
                        back.invoke(false, e.message.toString(), null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        // An empty or missing body fails with the HTTP status message instead of a
                        // server message.
                        if (TextUtils.isEmpty(responseStr)) {
                            back(false, response.message, null)
                        } else {
                            try {
                                val obj = JSONObject(responseStr)
                                // A code of 0 means success; if data.picture is missing, this
                                // still counts as success with an empty list.
                                if (obj.optInt("code") == 0) {
                                    val array = obj.optJSONObject("data")?.optJSONArray("picture")
                                    val newImageList = mutableListOf<String>()
                                    if (array != null) {
                                        for (i in 0 until array.length()) {
                                            newImageList.add(array.optString(i))
                                        }
                                    }
                                    back(true, "success", newImageList)
                                } else {
                                    back(false, "图片上传失败", null)
                                }
                            } catch (e: Exception) {
                                back(false, e.message.toString(), null)
                            }
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                        // This computes the remaining share, not the sent share: totalBytes 2000
                        // and remainingBytes 500 give 25.
                        poseIndexLiveData.postValue((remainingBytes / totalBytes.toFloat() * 100).toInt())
                    }
                })
        } catch (e: Exception) {
            // Catches anything thrown while starting the upload, for example a bad path, and
            // reports it the same way as a network failure.
            back(false, e.message.toString(), null)
        }

    }

    private fun toSelectImage(activity: Activity, max: Int, list: ArrayList<Photo>, back: (ArrayList<Photo>) -> Unit) {
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(max)
            .setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    // The list passed in is cleared and refilled here, so the object held in
                    // reportPhotoLiveData changes before the new value is posted.
                    list.clear()
                    photos?.forEach { list.add(it) }
                    back(list)
                }

                // Cancelling leaves the earlier selection and the LiveData unchanged.
                override fun onCancel() {
                }
            })
    }

    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    private fun getData() {
        HttpManager.go(lifecycleOwner, pricingApi.getreenOrderListAsync(pageSize, page)) {
            if (it.result) {
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
                // The page only advances when data came back, so after an empty last page the next
                // loadMore asks for the same page again.
                if (!it.data?.data.isNullOrEmpty()) {
                    page++
                }
            } else {
                // On failure, null data is posted and page stays the same, so loadMore retries
                // that page.
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

    fun deleteOrder(id: Int, position: Int) {
        // The row position is sent back with the result so the observer knows which row to remove.
        HttpManager.go(lifecycleOwner, pricingApi.getPricingOrderDeleteAsync(id)) {
            deleteLiveData.postValue(VMResponse(it.result, it.msg, position))
        }
    }
}
