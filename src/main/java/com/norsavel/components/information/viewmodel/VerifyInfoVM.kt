/*
 * A view model that drives a multi-step information form: a person record, a face and back ID card
 * photo, and up to nine report photos, each step submitted to the server. Photos are picked in the
 * EasyPhotos album and held in LiveData lists. They are then uploaded as multipart requests
 * through FileNetUtil, and the returned picture URLs feed a follow-up API call. cardId is shared
 * state: createPersonInfo sets it from the server reply, and the detail, ID card and report steps
 * all send it, so it must hold a real id before those run. Each step reports its outcome on its
 * own status LiveData, and upload progress goes to poseIndexLiveData.
 */
package com.norsavel.components.information.viewmodel

import android.app.Activity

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
import com.norsavel.components.information.storage.enums.PageType

import java.io.IOException

import org.json.JSONObject

import android.text.TextUtils

/**
 * Description:信息验证
 */
class VerifyInfoVM : BaseViewModel() {

    /**
     * The Retrofit service is built once per view model, against the API host that the raw uploads
     * below also use.
     */
    private val api: ICARDApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)
    val selectPageLiveData: MutableLiveData<PageType> = MutableLiveData()
    var hospitalId: Int = 0
    var doctorId: Int = 0
    /**
     * Starts at 0 and is sent as-is until createPersonInfo stores the server's id or a caller
     * assigns one.
     */
    var cardId: Int = 0
    /**
     * The face and back lists hold at most one photo, because their album is opened with a count
     * of 1.
     */
    val idFacePhotoLiveData: MutableLiveData<ArrayList<Photo>> = MutableLiveData()
    val idBackPhotoLiveData: MutableLiveData<ArrayList<Photo>> = MutableLiveData()
    val reportPhotoLiveData: MutableLiveData<ArrayList<Photo>> = MutableLiveData()
    /**
     * Carries the latest upload progress as an integer from onProgress, shared by both upload
     * helpers.
     */
    val poseIndexLiveData: MutableLiveData<Int> = MutableLiveData()

    val createInformationSMSLiveData: SimpleStatusLiveData = SimpleStatusLiveData()
    val createPersonInfoLiveData: SimpleStatusLiveData = SimpleStatusLiveData()
    val createIDCardInfoLiveData: SimpleStatusLiveData = SimpleStatusLiveData()
    val createReportInfoLiveData: SimpleStatusLiveData = SimpleStatusLiveData()

    val infoDetailLiveData: StatusLiveData<InformationInfo> = StatusLiveData()

    /**
     * Reads cardId at call time, so it only returns a meaningful record once cardId has been set.
     */
    fun infoDetail(){
        HttpManager.go(lifecycleOwner, api.cardInfoDetailAsync(cardId), {
            infoDetailLiveData.postValue(toVMResponse(it))
        })
    }
    val reportMaxImage = 9
    /**
     * Reorders the form fields for createPersonInfo, moving the code argument to the end.
     */
    fun createInformation(
        name: String, phone: String,
        code: String, idcard: String,
        address: String,
        contactName: String,
        contactPhone: String
    ) {
        createPersonInfo(cardId,name,idcard,phone,address,contactName,contactPhone,code)
    }

    private fun createPersonInfo(
        cardId: Int,
        name: String,
        idCard: String,
        phone: String,
        address: String,
        contactName: String,
        contactPhone: String,
        code: String,
    ) {
        HttpManager.go(lifecycleOwner, api.postPersonInfoAsync(
            cardId, name, idCard, phone, address, contactName, contactPhone, code
        ),{
            createPersonInfoLiveData.postValue(SimpleVMResponse(it.result, it.msg))
            // cardId changes only on a successful reply. A reply without data or id still succeeds
            // but sets cardId to 0.
            if (it.result) {
                this.cardId = it.data?.id?.toInt() ?: 0
            }
        })
    }

    /**
     * Report photos go through postReportImages, which also sends cardId as the card_id form
     * field. A null photo list fails at once, without a network call.
     */
    fun createReportInfo() {
        // The upload result, success or failure, is posted to createReportInfoLiveData.
        postReportImages("medical-report/add",reportPhotoLiveData.value?.map { it.path }){ success, msg, _ ->
            createReportInfoLiveData.postValue(SimpleVMResponse(success, msg))
        }
    }

    /**
     * Sends cardId as a string together with already uploaded image URLs, in one request through
     * HttpManager.
     */
    private fun postReportInfo(images: List<String>) {
        HttpManager.go(lifecycleOwner, api.postReportCardInfoAsync(
            cardId.toString(), images
        ),{
            createReportInfoLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        })
    }

    // Uploads the face side first, then the back side, then submits both URLs
    fun createIDCardInfo(){
        // The back photo upload starts only inside the face upload's callback, after that upload
        // succeeded with at least one URL. Either failing step posts its own flag and message and
        // stops the chain.
        postImages("card/upload-picture", idFacePhotoLiveData.value?.map { it.path }){ success, msg, urls->
            var idFacePhotoUrl: String? = null
            if (success && urls != null && urls.isNotEmpty()) {
                idFacePhotoUrl = urls[0]
                postImages("card/upload-picture", idBackPhotoLiveData.value?.map { it.path }){ success, msg, urls->
                    var idBackPhotoUrl: String? = null
                    if (success && urls != null && urls.isNotEmpty()) {
                        idBackPhotoUrl = urls[0]
                        // Only the first URL of each upload is used. Note the argument order: the
                        // back URL comes before the face URL.
                        postIDCardInfo(cardId.toString(),idBackPhotoUrl,idFacePhotoUrl)
                    }else{
                        createIDCardInfoLiveData.postValue(SimpleVMResponse(success, msg))
                    }
                }
            }else{
                createIDCardInfoLiveData.postValue(SimpleVMResponse(success, msg))
            }
        }
    }

    /**
     * Both URLs may be null by type, but createIDCardInfo only calls this after both uploads
     * returned a URL.
     */
    private fun postIDCardInfo(id: String, idBackPhotoUrl: String?, idFacePhotoUrl: String?) {
        HttpManager.go(lifecycleOwner, api.postIDCardInfoAsync(
            id,idBackPhotoUrl,idFacePhotoUrl
        ),{
            createIDCardInfoLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        })
    }

    fun createInformationSendSMS(phone: String) {
        HttpManager.go(lifecycleOwner, api.createPetitionerSMSAsync(phone),{
            createInformationSMSLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        })
    }

    fun selectPage(pageType: PageType) {
        selectPageLiveData.postValue(pageType)
    }

    fun selectIDFacePhoto(activity: Activity) {
        // Passing the current list makes the album open with that photo already selected. The
        // callback receives the same list, refilled.
        toSelectImage(activity,1,idFacePhotoLiveData.value ?: arrayListOf()){
            idFacePhotoLiveData.postValue(it)
        }
    }

    fun selectIDBackPhoto(activity: Activity) {
        toSelectImage(activity,1,idBackPhotoLiveData.value ?: arrayListOf()){
            idBackPhotoLiveData.postValue(it)
        }
    }

    fun selectReportPhoto(activity: Activity) {
        // The report album allows up to reportMaxImage, 9 photos, and starts from the photos
        // already chosen.
        toSelectImage(activity,reportMaxImage,reportPhotoLiveData.value ?: arrayListOf()){
            reportPhotoLiveData.postValue(it)
        }
    }

    /**
     * The OkHttp callbacks run off the main thread, so results reach LiveData through postValue
     * inside back. A reply counts as success only when its JSON code is 0. The URLs are read from
     * data.picture, and a missing array yields an empty list. Unlike postImages, files go under
     * "content[]" and card_id is added as a form field.
     */
    private fun postReportImages(postPath: String, path:List<String>?, back:(success:Boolean,msg:String,list:List<String>?) ->Unit){
        if (path == null) {
            back(false,"没有图片",null)
            return
        }
        try {
            // Exceptions thrown while building or starting the request are caught below and
            // reported through back, not thrown to the caller.
            FileNetUtil.upLoadImgs(Host.API.toUrl() + postPath, path,
                "content[]",
                mapOf("card_id" to cardId.toString()),
                object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        back(false,e.message.toString(),null)
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        // The body can be read only once, so the string is kept for both logging
                        // and parsing.
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC","responseStr = $responseStr")
                        if(TextUtils.isEmpty(responseStr)){
                            back(false,response.message,null)
                        }else{
                            try {
                                // A body that is not valid JSON throws here and is turned into a
                                // failure carrying the exception message.
                                val json = JSONObject(responseStr)
                                val code = json.optInt("code")
                                if(code == 0){
                                    val data = json.optJSONObject("data")
                                    val picture = data?.optJSONArray("picture")
                                    val list = ArrayList<String>()
                                    val length = picture?.length() ?: 0
                                    for (i in 0 until length) {
                                        list.add(picture?.optString(i)!!)
                                    }
                                    back(true,"success",list)
                                }else{
                                    back(false,"图片上传失败",null)
                                }
                            }catch (e:Exception){
                                back(false,e.message.toString(),null)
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
                        // With totalBytes 1000 and remainingBytes 250, l is 25.0, so 25 is posted.
                        // With totalBytes 0, the float division gives NaN or infinity rather than
                        // throwing.
                        val l = remainingBytes.toFloat() / totalBytes * 100
                        poseIndexLiveData.postValue(l.toInt())
                    }
                })
        }catch (e:Exception){
            back(false,e.message.toString(),null)
        }
    }

    /**
     * Parses replies exactly like postReportImages, but sends files under "picture[]" with no
     * extra form fields. Both ID card sides are uploaded through it.
     */
    private fun postImages(postPath: String, path:List<String>?, back:(success:Boolean,msg:String,list:List<String>?) ->Unit){
        if (path == null) {
            back(false,"没有图片",null)
            return
        }
        try {
            FileNetUtil.upLoadImgs(Host.API.toUrl() + postPath, path,
                "picture[]",null,
                object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        back(false,e.message.toString(),null)
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC","responseStr = $responseStr")
                        if(TextUtils.isEmpty(responseStr)){
                            back(false,response.message,null)
                        }else{
                            try {
                                val json = JSONObject(responseStr)
                                val code = json.optInt("code")
                                if(code == 0){
                                    val data = json.optJSONObject("data")
                                    val picture = data?.optJSONArray("picture")
                                    val list = ArrayList<String>()
                                    val length = picture?.length() ?: 0
                                    for (i in 0 until length) {
                                        list.add(picture?.optString(i)!!)
                                    }
                                    back(true,"success",list)
                                }else{
                                    back(false,"图片上传失败",null)
                                }
                            }catch (e:Exception){
                                back(false,e.message.toString(),null)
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
                        val l = remainingBytes.toFloat() / totalBytes * 100
                        poseIndexLiveData.postValue(l.toInt())
                    }
                })
        }catch (e:Exception){
            back(false,e.message.toString(),null)
        }
    }

    /**
     * The album result is written into the list passed in, usually the LiveData's current value.
     * Observers may therefore see the change before postValue delivers it. The provider authority
     * must match a FileProvider declared for this package, or camera capture cannot share its
     * file.
     */
    private fun toSelectImage(activity: Activity, max:Int, list: ArrayList<Photo>, back:(ArrayList<Photo>) ->Unit){
        EasyPhotos.createAlbum(activity, true, true, GlideEngine.getInstance())
            .setFileProviderAuthority(ContextProvider.context.packageName + ".fileProvider")
            .setCount(max)
            .setSelectedPhotos(list)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Clearing first makes the album's result replace the earlier selection
                    // instead of adding to it.
                    list.clear()
                    photos?.forEach {
                        list.add(it)
                    }
                    back(list)
                }

                // Cancel leaves both the list and the LiveData as they were.
                override fun onCancel() {
                }
            })
    }

    /**
     * Removes from the live list in place without posting, so observers are not notified. An index
     * out of range throws IndexOutOfBoundsException, and nothing happens while no photos are set.
     */
    fun removeReportPhoto(index: Int) {
        reportPhotoLiveData.value?.removeAt(index)
    }
}
