package com.norsavel.components.browser

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.norsavel.app.R
import com.norsavel.base.view.BaseActivity
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * A web page under a bar with a back arrow: the URL from "_web_link", the title from "_title",
 * else the page's own (WebFragment makes it this screen's title).
 */
class WebActivity : BaseActivity<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.browser_activity_web

    override fun initView() {
        super.initView()
        // no title until the page's own arrives, when none is given
        title = ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        if (supportFragmentManager.findFragmentById(R.id.web_layout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_layout, WebFragment.newInstance(intent.getStringExtra(WEB_LINK).orEmpty()))
                .commit()
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(TITLE)?.ifEmpty { null } ?: title
    }

    companion object {
        const val WEB_LINK = "_web_link"
        const val TITLE = "_title"
    }
}
