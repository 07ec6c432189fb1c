/*
 * Submits and edits a company agent application, requests its captcha, loads its detail and
 * uploads its logo image. After a successful add or edit, the code fetches the detail again
 * through `agentCompanyApplyDetail`, which is the only method here that posts to
 * `agentDetailLiveData`. A failed add, edit or captcha request shows the server message as a
 * toast. `postImage` reports only through its `back` callback and never touches LiveData.
 */
package com.norsavel.modules.mine.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.LogUtils
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.utils.FileNetUtil
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.AgentCompanyApplyDetail
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class CompanyAgentVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)

    var companyLogo: String? = null
    val agentAddLiveData = StatusLiveData<EmptyBean>()
    val agentDetailLiveData = StatusLiveData<AgentCompanyApplyDetail>()

    fun agentCompanyApplyAdd(
        company: String,
        contact: String,
        mobile: String,
        captcha: String,
        companyLogo: String?,
    ) {
        HttpManager.go(
            getLifecycleOwner(),
            api.agentCompanyApplyAdd(company, contact, mobile, captcha, companyLogo)
        ) {
            if (it.result) {
                // The detail is fetched again so `agentDetailLiveData` shows the saved
                // application; the toast appears right away without waiting for that fetch.
                agentCompanyApplyDetail()
                ToastUtils.showLong("提交成功")
            } else {
                ToastUtils.showLong(it.msg)
            }
        }
    }

    fun agentCompanyApplyEdit(
        mobile: String,
        companyLogo: String?,
        captcha: String,
        id: Int,
    ) {
        HttpManager.go(
            getLifecycleOwner(),
            api.agentCompanyApplyEdit(mobile, companyLogo, captcha, id)
        ) {
            if (it.result) {
                // As with add, a successful edit triggers a new fetch of the detail.
                agentCompanyApplyDetail()
                ToastUtils.showLong("修改成功")
            } else {
                ToastUtils.showLong(it.msg)
            }
        }
    }

    fun agentCompanyApplyCaptcha(mobile: String, call: (Boolean) -> Unit) {
        HttpManager.go(
            getLifecycleOwner(),
            api.agentCompanyApplyCaptcha(mobile)
        ) {
            // The callback runs on both success and failure, with the result, before any error toast.
            call.invoke(it.result)
            if (!it.result) {
                ToastUtils.showLong(it.msg)
            }
        }
    }

    fun agentCompanyApplyDetail() {
        HttpManager.go(
            getLifecycleOwner(),
            api.agentCompanyApplyDetail()
        ) {
            // Success and failure are both posted, converted through `toVMResponse`, so observers
            // must check the result flag.
            agentDetailLiveData.postValue(it.toVMResponse())
        }
    }


    fun postImage(
        postPath: String,
        path: String,
        back: (isSuccess: Boolean, message: String, url: String?) -> Unit
    ) {
        try {
            // The target URL is the API host plus `postPath`, and the file is sent under the form
            // field "company_logo".
            FileNetUtil.upLoadImg(Host.API.toUrl() + postPath, path, "company_logo", null, object :
                Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure reports the exception message; `toString` turns a null
                    // message into the text "null".
                    back.invoke(false, e.message.toString(), null)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once, so it is kept in `responseStr` for both the
                    // log and the parse.
                    val responseStr = response.body?.string()
                    LogUtils.e("LLLXC", "responseStr = $responseStr")
                    if (TextUtils.isEmpty(responseStr)) {
                        // A null or empty body counts as failure and reports the HTTP reason
                        // phrase.
                        back.invoke(false, response.message, null)
                    } else {
                        try {
                            val json = JSONObject(responseStr)
                            // `optInt` returns 0 when "code" is missing or not a number, so a JSON
                            // object without "code" is treated as success.
                            if (json.optInt("code") == 0) {
                                val jsonData = json.optJSONObject("data")
                                // `picture` is null when "data" is missing or not an object, so
                                // success can still pass a null URL to `back`.
                                val picture = jsonData?.optString("picture")
                                back.invoke(true, "success", picture)
                            } else {
                                back.invoke(false, "图片上传失败", null)
                            }
                        } catch (e: Exception) {
                            // A body that is not valid JSON ends here and reports the parser's
                            // message.
                            back.invoke(false, e.message.toString(), null)
                        }
                    }
                }
            }, object : FileNetUtil.ProgressListener {
                // Upload progress is ignored for the logo.
                override fun onProgress(
                    totalBytes: Long,
                    remainingBytes: Long,
                    done: Boolean
                ) {

                }
            })
        } catch (e: Exception) {
            // Catches exceptions thrown while the upload is being started, before any callback
            // runs.
            back.invoke(false, e.message.toString(), null)
        }
    }
}
