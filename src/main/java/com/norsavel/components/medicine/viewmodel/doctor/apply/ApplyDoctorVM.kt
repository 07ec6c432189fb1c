/*
 * Submits a doctor application in two network steps. startPost first uploads the permit photo held
 * in MedicineLiveData. When the reply has code 0, it sends a JSON application whose license is the
 * first picture URL returned. The hospital list comes from the same shared store, and the location
 * field supplies province and city codes, so both should be set before startPost. Every outcome of
 * either step ends in postLiveData, while poseIndexLiveData carries upload progress as an integer.
 */
package com.norsavel.components.medicine.viewmodel.doctor.apply

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.PostApplyDoctorBodyInfo
import com.norsavel.components.medicine.storage.bean.PostHospitalInfo
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class ApplyDoctorVM : BaseViewModel() {
    /**
     * Read only when the request body is built after the upload; if it is null, the province and
     * city codes are sent as null.
     */
    var location: LocationPointBean? = null
    private val api: IDoctorApi =
        LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)
    val postLiveData = SimpleStatusLiveData()
    val poseIndexLiveData = MutableLiveData<Int>()
    fun startPost(
        name: String,
        job_name: String,
        intro: String,
        achievement: String?,
        department_name: String,
    ) {
        // The upload has to finish first because the application's license field is the URL that
        // the upload returns.
        postImages(name, job_name, intro, achievement, department_name)
    }

    private fun postDoctorApply(
        name: String,
        job_name: String,
        intro: String,
        achievement: String?,
        department_name: String,
        license: String?,
    ) {
        // Entries with empty or null names are dropped, and a selected entry maps to 1 while the
        // others map to 0. For example, [A selected, blank, B unselected] becomes [A→1, B→0]. If
        // the store is null, the whole hospital list is null.
        val listHospitals = MedicineLiveData.applyDoctorHospitalLiveData.value?.filter {
            !TextUtils.isEmpty(
                it.name
            )
        }?.map {
            PostHospitalInfo(it.name as String, if (it.isSelect) 1 else 0)
        }
        val postApplyDoctorBodyInfo = PostApplyDoctorBodyInfo(
            name,
            job_name,
            department_name,
            listHospitals,
            location?.provinceCode,
            location?.cityCode,
            license,
            intro,
            achievement,
        )
        // The body is serialised with Gson and sent as a raw JSON body, not as form fields.
        val strJson = Gson().toJson(postApplyDoctorBodyInfo)
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), strJson)
        HttpManager.go(
            lifecycleOwner,
            api.applyDoctorJsonAsync(
                body,
            ),
        ) {
            // Only the result flag and message of the reply are forwarded to observers.
            postLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    private fun postImages(
        name: String,
        job_name: String,
        intro: String,
        achievement: String?,
        department_name: String,
    ) {
        // The outer catch covers failures raised while starting the upload. This includes the !!
        // on the photo path when no photo is stored, which ends as a failed postLiveData value
        // rather than a crash.
        try {
            FileNetUtil.upLoadImg(
                Host.API.toUrl() + "thread/upload-picture",
                MedicineLiveData.applyDoctorPhotoLiveData.value?.path!!,
                "picture[]",
                null,
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        postLiveData.postValue(SimpleVMResponse(result = false, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // string() reads the whole body once; a null body gives null, which the
                        // emptiness check below treats like an empty reply.
                        val responseStr = response.body?.string()
                        LogUtils.e("LLLXC", "responseStr = $responseStr")
                        if (TextUtils.isEmpty(responseStr)) {
                            postLiveData.postValue(SimpleVMResponse(false,))
                        } else {
                            try {
                                val json = JSONObject(responseStr!!)
                                // optInt returns 0 when the code field is missing, so such a reply
                                // takes the success branch.
                                val code = json.optInt("code")
                                if (code == 0) {
                                    //上传成功
                                    val pictures = json.optJSONObject("data")?.optJSONArray(
                                        "picture",
                                    )
                                    // Every picture URL is collected, but only the first is passed
                                    // on as the license; with none, the license is null.
                                    val urls = arrayListOf<String>()
                                    if (pictures != null) {
                                        for (i in 0 until pictures.length()) {
                                            urls.add(pictures.optString(i))
                                        }

                                    }
                                    postDoctorApply(
                                        name,
                                        job_name,
                                        intro,
                                        achievement,
                                        department_name,
                                        urls.firstOrNull(),
                                    )
                                } else {
                                    // A non-zero code ends the flow here, so the application
                                    // request is never sent and the server's msg is forwarded.
                                    postLiveData.postValue(
                                        SimpleVMResponse(
                                            result = false,
                                            msg = json.optString("msg")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // Malformed JSON, and anything else thrown while handling the
                                // reply, is reported here as a failure with the exception message.
                                postLiveData.postValue(
                                    SimpleVMResponse(
                                        result = false,
                                        msg = e.message
                                    )
                                )
                            }
                        }
                    }
                },
                object : FileNetUtil.ProgressListener {
                    override fun onProgress(totalBytes: Long, remainingBytes: Long, done: Boolean) {
                        // Posts remainingBytes as a whole percentage of totalBytes, so 250 of 1000
                        // gives 25. When both are 0 the division gives NaN, which toInt turns into
                        // 0.
                        poseIndexLiveData.postValue(((remainingBytes.toFloat() / totalBytes.toFloat()) * 100).toInt())
                    }
                }
            )
        } catch (e: Exception) {
            postLiveData.postValue(SimpleVMResponse(false, e.message))
        }
    }


}
