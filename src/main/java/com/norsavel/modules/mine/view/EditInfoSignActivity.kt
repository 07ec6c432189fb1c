/*
 * Lets the user change their signature text, with a live character counter. start passes the
 * current text under "signText". initView pre-fills the input and draws the counter once. A
 * TextWatcher redraws the counter on every edit. Saving follows the nickname screen: empty input
 * is rejected with a toast, otherwise IMineApi.updateSignAsync is called through HttpManager.go
 * behind a loading dialog. The activity finishes on success and shows the server message on
 * failure.
 */
package com.norsavel.modules.mine.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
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
import com.norsavel.modules.mine.databinding.ActivityMineEditSignBinding

/**
 * 功能：修改喵签 的 View
 */

class EditInfoSignActivity : BasePlusActivity<ActivityMineEditSignBinding, BaseViewModel>() {

    companion object {
        fun start(activity: Activity, signText:String) {
            val intent = Intent(activity, EditInfoSignActivity::class.java)
            intent.putExtra("signText",signText)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_edit_sign
    }

    override fun initView() {
        super.initView()

        // run makes the Intent the receiver, so getStringExtra reads this activity's launch
        // extras.
        intent.run {
            val signText = getStringExtra("signText")
            viewBinding?.etInput?.setText(signText)
        }

        // The counter must be set here as well, since the watcher only fires on later edits.
        // Html.fromHtml colours only the length, so 7 characters show as a coloured "7" followed
        // by "/20".
        viewBinding?.tvCount?.text = Html.fromHtml("<font color ='#343436'>${viewBinding?.etInput?.text?.length}</font>/20")
    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.etInput?.addTextChangedListener(object : TextWatcher {
            // Left empty; TextWatcher requires all three callbacks even though only onTextChanged
            // is used.
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // By this callback the new text is already in the field, so reading etInput's length
            // gives the count after the edit. For example, typing one character into 7 gives 8/20.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                viewBinding?.tvCount?.text = Html.fromHtml("<font color ='#343436'>${viewBinding?.etInput?.text?.length}</font>/20")
            }
        })
    }


    /**
     * 创建标题栏
     */
    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this).apply {
            setCenterText(ContextProvider.getString(R.string.mine_info_edit_sign))
            setLeftImage(R.drawable.ic_navigation_return_black)
            setRightText(ContextProvider.getString(R.string.text_save))
            setRightTextColor(ContextProvider.getColor(R.color.color_theme))
            setClickListener { which ->
                AppUtil.onClickSynchronized {
                    when (which) {
                        InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                        InteractiveToolBar.WidgetSet.RIGHT_TEXT -> doPost()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun doPost() {
        val sign = viewBinding?.etInput?.text.toString()

        // Only empty text is refused; whitespace counts as content.
        if (TextUtils.isEmpty(sign)) {
            ToastUtil.show(R.string.mine_info_edit_sign_hint_empty)
            return
        }

        showLoadingDialog()
        HttpManager.go(this, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).updateSignAsync(sign)) {
            dismissLoadingDialog()

            // On failure the screen stays open with the text kept, so the user can save again.
            if (it.result) {
                ToastUtil.show(R.string.mine_info_edit_success)
                finish()
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }



}
