package com.norsavel.components.browser

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.norsavel.app.R
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * A web page under a title: the URL from "_web_link", the title from "_title" (empty without one).
 */
class WebActivity : BaseActivity<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.browser_activity_web

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(TITLE)
        if (supportFragmentManager.findFragmentById(R.id.web_layout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_layout, WebFragment.newInstance(intent.getStringExtra(WEB_LINK).orEmpty()))
                .commit()
        }
    }

    companion object {
        const val WEB_LINK = "_web_link"
        const val TITLE = "_title"
    }
}
