/*
 * Checks the server for an app update and, when the response carries a download link, shows a
 * non-cancelable dialog with the version and intro text. Its download button opens that link in a
 * browser. Callers set resultListener and then call init with an activity, which starts the
 * request. The HTTP callback posts the response into dataLiveData and decides whether to show or
 * dismiss. The observer fills the message, hides or shows the close button and reports true or
 * false to resultListener.
 */
package com.norsavel.modules.home.view.dailog

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.home.R
import com.norsavel.modules.home.api.IHomeApi
import com.norsavel.modules.home.databinding.DialogCheckUpdataBinding
import com.norsavel.modules.home.storage.bean.UpdateBean

import java.lang.ref.WeakReference

class UpdateDialog :
    BaseDialog<DialogCheckUpdataBinding, BaseViewModel, UpdateDialog>() {

    /**
     * Must be set through init before the request completes. The activity is held weakly, so if it
     * is gone by then, the dialog is simply not shown.
     */
    lateinit var activity:WeakReference<BaseActivity<*,*>>

    override fun getLayoutResId(): Int {
        return R.layout.dialog_check_updata
    }

    override fun initView() {
        super.initView()
        setCancelable(false, false)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        dataLiveData.observe(this@UpdateDialog){
            if (it.result){
                // A successful response with a null or empty file_url counts as no update, so the
                // listener gets false.
                if (TextUtils.isEmpty(it.extInfo?.file_url)){
                    resultListener?.invoke(false)
                }else{
                    viewBinding?.tvMsg?.let { tvMsg ->
                        tvMsg.text = ContextProvider.getString(R.string.modules_home_update_version_text) +" " + it.extInfo?.version + "\n\n" + it.extInfo?.intro
                    }
                    // Only is_force equal to 1 hides the close button. Any other value, including
                    // null, shows it.
                    if (it.extInfo?.is_force==1){
                        viewBinding?.vClose?.setGone()
                    }else{
                        viewBinding?.vClose?.setVisible()
                    }
                    resultListener?.invoke(true)
                }
            }else{
                resultListener?.invoke(false)
            }
        }
    }

    private var dataLiveData: StatusLiveData<UpdateBean> = StatusLiveData<UpdateBean>()

    fun init(activity:BaseActivity<*,*>){
        this.activity = WeakReference(activity)
        loadData()
    }

    /**
     * Set this before init. It receives true only for a successful result with a non-empty
     * file_url.
     */
    var resultListener:((Boolean) -> Unit)?=null

    private fun loadData() {
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IHomeApi::class.java).checkUpdateAsync()
        ) {
            // The response is posted first, so the observer and the download button read the same
            // response that decides whether to show.
            dataLiveData.postValue(it.toVMResponse())
            // The dialog is only shown when the server returns a download link
            if (it.result){
                if (TextUtils.isEmpty(it.data?.file_url)){
                    dismiss()
                }else{
                    this.activity.get()?.let { it1 -> show(it1 as AppCompatActivity) }
                }
            }else{
                dismiss()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // Reads the link from the last posted response. With no response yet it is null, and
        // openBrowser shows a toast.
        viewBinding?.tvLoad?.setOnClickListener { AppUtil.onClickSynchronized { openBrowser(dataLiveData.value?.extInfo?.file_url) } }
        viewBinding?.vClose?.setOnClickListener { dismiss()}
    }

    fun openBrowser(url:String?){
        if (TextUtils.isEmpty(url)){
            ToastUtil.show("链接错误")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val contentUrl: Uri = Uri.parse(url)
        intent.data = contentUrl
        // ACTION_VIEW with the parsed URI lets the system choose the app, such as a browser for an
        // http link.
        startActivity(intent)
    }
}
