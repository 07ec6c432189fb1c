/*
 * Backs a screen with a paged list of pricing orders, order deletion and payment-voucher upload.
 * reloadList and loadMore set flag and call getData, which posts each page to listLiveData and
 * advances page only after a non-empty page. For vouchers, selectReportPhoto fills
 * reportPhotoLiveData through the album picker. createReportInfo then uploads those paths with
 * orderId, sends progress to poseIndexLiveData and the outcome to createReportInfoLiveData.
 * orderId must be set before createReportInfo is called, since it is read when the upload starts.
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
import com.norsavel.components.store.storage.bean.PricingOrderListInfo
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class MinePricingListVM: BaseViewModel() {

    //定价接口
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPricingApi::class.java)

    val listLiveData = StatusLiveData<List<PricingOrderListInfo>>()

    val deleteLiveData = StatusLiveData<Int>()

    /**
     * Starts as "0", is set to "2" by reloadList and to "1" by loadMore before each request, and
     * is public so callers can see which kind of load produced the latest list.
     */
    var flag = "0"
    /**
     * A 1-based page number, reset by reloadList and advanced only after a successful, non-empty
     * page.
     */
    private var page = 1
    private var pageSize = 20

    fun reloadList(){
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore(){
        flag = "1"
        getData()
    }

    private fun getData(){
        // Example: reloadList sets page 1, and a non-empty reply moves page to 2, so loadMore asks
        // for page 2. If page 2 comes back empty, page stays 2 and the next loadMore requests it
        // again.
        HttpManager.go(lifecycleOwner,pricingApi.getPricingOrderListAsync(pageSize, page)){
            if(it.result){
                // Only the inner list of the paged wrapper is posted.
                listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
                val hasMore: Boolean = it.data?.data?.isNotEmpty() ?: false
                if (hasMore) {
                    page++
                }
            }else{
                // On failure the data is null and page is left unchanged.
                listLiveData.postValue(VMResponse(it.result, it.msg, null))
            }
        }
    }

    fun deleteOrder(id: Int,position: Int){
        HttpManager.go(lifecycleOwner,pricingApi.getPricingOrderDeleteAsync(id)){
            // position is not sent to the server; it is only echoed back as the response data.
            deleteLiveData.postValue(VMResponse(it.result,it.msg,position))
        }
    }


    //待处理数据，图片上传，支付凭证
    /** 最大图片选择数量  */
    val reportMaxImage = 9

    /** 当前已选择的图片集合  */
    val reportPhotoLiveData = MutableLiveData<ArrayList<Photo>>()

    /** 上传支付凭证结果  */
    val createReportInfoLiveData = SimpleStatusLiveData()

    /** 支付凭证图片上传进度   */
    val poseIndexLiveData = MutableLiveData<Int>()

    //订单id
    var orderId: Int = 0


    /** 选择支付凭证图片  */
    fun selectReportPhoto(activity: Activity) {
        // The current selection is passed in so the picker opens with it preselected.
        toSelectImage(activity, reportMaxImage,reportPhotoLiveData.value ?: arrayListOf()) { reportPhotoLiveData.postValue(it) }
    }

    /** 上传支付凭证  */
    fun createReportInfo() {
        // This is null when nothing has been selected yet.
        val list = reportPhotoLiveData.value?.map { it.path }
        postReportImages("plan-order/upload-pay-voucher", list) { result, msg, imgs ->
            createReportInfoLiveData.postValue(SimpleVMResponse(result, msg))
        }
    }

    /** 上传图片  */
    private fun postReportImages(
        postPath: String?,
        path: List<String>?,
        back: (Boolean, String,  List<String>?) -> Unit
    ) {
        // Only null is rejected here; an empty list still goes on to the upload call.
        if (path == null) {
            back.invoke(false, "没有图片",  null)
            return
        }
        try {
            // The URL is the API base plus postPath, each file is sent under "picture[]", and
            // order_id is sent as an extra field.
            FileNetUtil.upLoadImgs(Host.API.toUrl()+postPath, path, "picture[]",
                mapOf("order_id" to orderId.toString()), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // OkHttp calls these callbacks off the main thread, which is why results
                        // reach LiveData through postValue.
                        back.invoke(false, e.message.toString(), null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            back.invoke(false, response.message, null)
                        } else {
                            try {
                                responseStr?.let {
                                    val json = JSONObject(it)
                                    // A code of 0 is treated as success.
                                    if (json.optInt("code") == 0) {
                                        // 上传成功
                                        val job = json.optJSONObject("data")
                                        // A missing data object or picture array yields an empty
                                        // list, and createReportInfo ignores the returned list
                                        // anyway.
                                        val imgsArray = job?.optJSONArray("picture")
                                        val imgs = ArrayList<String>()
                                        imgsArray?.let { imgsA ->
                                            for (i in 0 until imgsA.length()) {
                                                imgs.add(imgsA.optString(i))
                                            }
                                        }
                                        back.invoke(true, "success", imgs)
                                    } else {
                                        // 上传失败
                                        back.invoke(false, "图片上传失败", null)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                // A body that is not valid JSON ends up here as a failure carrying
                                // the parser's message.
                                back.invoke(false, e.message.toString(),  null)
                            }
                        }
                    }

                }, object : FileNetUtil.ProgressListener {
                    override fun onProgress(
                        tolSize: Long,
                        remSize: Long,
                        finished: Boolean
                    ) {
                        //上传进度
                        val index = (remSize.toFloat() / tolSize * 100).toInt()
                        // The value is remSize/tolSize scaled to 0–100 and truncated; for example,
                        // 256 of 1024 gives 25.
                        poseIndexLiveData.postValue(index)
                    }

                })
        } catch (e: java.lang.Exception) {
            // This catches exceptions thrown while starting the upload, before any callback runs.
            back.invoke(false, e.message.toString(),  null)
        }
    }


    /** 选择图片  */
    private fun toSelectImage(activity: Activity,max: Int,list: ArrayList<Photo>,back: (ArrayList<Photo>) -> Unit) {
        // The album allows the camera and GIFs, loads images with Glide, caps the selection at max
        // and uses the package's ".fileProvider" authority.
        EasyPhotos.createAlbum(
            activity,  /*是否有相机功能*/true,  /*是否是GIF动图*/true, GlideEngine.getInstance()
        )
            .setFileProviderAuthority(ContextProvider.getContext().packageName + ".fileProvider")
            .setCount(max)
            .setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // The passed list is cleared and refilled in place, so when it came from
                    // reportPhotoLiveData that same object is posted back.
                    list.clear()
                    photos?.forEach { list.add(it) }
                    back.invoke(list)
                }

                // Cancelling leaves the selection untouched and posts nothing.
                override fun onCancel() {
                }
            })
    }
}
