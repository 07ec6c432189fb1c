/*
 * A plain page on the shared activity base with its layout, a normal titled toolbar and one text
 * view filled in during initView.
 */
package com.norsavel.base.medial.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.ActivityDebugBinding
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 调试页（调试模式下从“我的”长按标题进入）：显示当前连接的服务地址。
 */
@Route(path = "/medial/DebugActivity")
class DebugActivity : BasePlusActivity<ActivityDebugBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_debug

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("调试")

    override fun initView() {
        super.initView()
        // The text is read once at setup, so it shows the hosts as they were when the page opened.
        viewBinding?.tvInfo?.text = "API: ${Host.API.toUrl()}\nH5: ${Host.H5.toUrl()}"
    }
}
