/*
 * Lets the user change their nickname. start puts the current nickname in the Intent under
 * "nickName", and initView reads it back to pre-fill the input. The toolbar's save text calls
 * doPost, which sends the input through IMineApi.updateNickNameAsync using HttpManager.go. The
 * result callback closes the loading dialog, then either finishes the screen or shows the server
 * message.
 */
package com.norsavel.modules.mine.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.databinding.ActivityMineEditNickNameBinding

/**
 * 功能：修改昵称的 View
 *
 */

class EditInfoNickNameActivity : BasePlusActivity<ActivityMineEditNickNameBinding, BaseViewModel>() {

    companion object {
        /**
         * The extra key "nickName" must match the key initView reads, or the field opens blank.
         */
        fun start(activity: Activity, nickName:String) {
            val intent = Intent(activity,EditInfoNickNameActivity::class.java)
            intent.putExtra("nickName",nickName)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_edit_nick_name
    }

    override fun initView() {
        super.initView()

        val nickName = intent.getStringExtra("nickName")
        viewBinding?.etInput?.setText(nickName)

    }

    /**
     * 创建标题栏
     */
    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this).apply {
            setCenterText(ContextProvider.getString(R.string.mine_info_edit_nike_name))
            setLeftImage(R.drawable.ic_navigation_return_black)
            setRightText(ContextProvider.getString(R.string.text_save))
            setRightTextColor(ContextProvider.getColor(R.color.color_theme))
            // which tells which toolbar widget was tapped; only the back image and save text act,
            // and any other widget falls to the empty else branch.
            setClickListener { which ->
                AppUtil.onClickSynchronized {
                    when (which) {
                        InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                        InteractiveToolBar.WidgetSet.RIGHT_TEXT -> doPost()
                        else -> {}
                    }
                }
            }
        }
    }

    fun doPost() {
        val nickName = viewBinding?.etInput?.text.toString()

        // TextUtils.isEmpty only tests for zero length, so a nickname of only spaces still goes to
        // the server.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show(R.string.mine_info_edit_nick_name_hint_empty)
            return
        }

        showLoadingDialog()
        // A Retrofit service for the Host.API base URL is built on every save, not kept between
        // calls.
        HttpManager.go(this, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).updateNickNameAsync(nickName)) {
            dismissLoadingDialog()

            // On failure the screen stays open with the typed text, so the user can edit and save
            // again.
            if (it.result) {
                ToastUtil.show(R.string.mine_info_edit_success)
                finish()
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }


}
