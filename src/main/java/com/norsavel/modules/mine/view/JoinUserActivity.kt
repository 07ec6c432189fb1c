/*
 * Shows who owns an invite code passed in the launching intent, then binds the current user to
 * that code when the confirm button is tapped. initView reads the code, keeps it in a field and
 * asks the server for the matching nickname. The confirm click sends the same field in a second
 * request. If the extra is missing or empty, the field keeps its initial value and the click still
 * sends it.
 */
package com.norsavel.modules.mine.view

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.databinding.ActivityJoinUserBinding

class JoinUserActivity : BaseBoostActivity<ActivityJoinUserBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_join_user

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("")

    /**
     * Set only in initView and read later by the confirm click, so the click depends on initView
     * having run first.
     */
    private var code = ""

    override fun initView() {
        super.initView()

        // tvOk clicks go through the debouncing path into onDebouncingClick, which damps rapid
        // repeated taps.
        viewBinding?.tvOk?.let { applyDebouncingClickListener(it) }
        intent.getStringExtra("act_code")?.takeUnless { it.isNullOrEmpty() }?.let {
            code = it
            HttpManager.go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl())
                            .create(IMineApi::class.java)
                            .spreadQrcodeInfo(code)
            ) { t ->
                if (t.result) {
                    // Only a successful result changes the name label; a failed lookup leaves it
                    // as it was.
                    viewBinding?.let {
                        it.tvUserName2.text = "用户：" + t.data?.nickname
                    }
                }
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        when (view) {
            viewBinding
                    ?.tvOk -> {
                showLoadingDialog()
                // The loading dialog is dismissed in the callback whatever the result, so it never
                // stays up after a response.
                HttpManager.go(
                        LxcRetrofitFactory.retrofit(Host.API.toUrl())
                                .create(IMineApi::class.java)
                                .spreadJoinSpread(code),
                ) { response ->
                    dismissLoadingDialog()
                    if (response.result) {
                        // On success the screen closes before the toast shows; on failure it stays
                        // open and shows the server's message.
                        finish()
                        ToastUtils.showLong("绑定成功")
                    } else {
                        ToastUtils.showLong(response.msg)
                    }
                }
            }
        }
    }
}
