package com.norsavel.components.browser

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.norsavel.app.R
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.viewmodel.BaseViewModel
import org.json.JSONObject

/**
 * Shows the page at the "_web_link" argument. The script interface given at creation is
 * registered under JS_NAME before the page loads; it is not kept across re-creation.
 */
class WebFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {

    private var jsInterface: Any? = null

    private var webView: WebView? = null

    override fun getLayoutResId(): Int = R.layout.browser_fragment_web

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        super.initView()
        webView = view?.findViewById<WebView>(R.id.web_view)?.apply {
            settings.javaScriptEnabled = true
            // Links open in this view, not in another browser.
            webViewClient = WebViewClient()
            // The page's title becomes the screen's (WebActivity shows it when given none).
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    activity?.title = title
                }
            }
            jsInterface?.let { addJavascriptInterface(it, JS_NAME) }
            loadUrl(arguments?.getString(WebActivity.WEB_LINK).orEmpty())
        }
    }

    /**
     * Calls the page's function method with param as its one string argument.
     * Callers find it by reflection: quickCallJs(String, String).
     */
    fun quickCallJs(method: String, param: String) {
        webView?.evaluateJavascript("$method(${JSONObject.quote(param)})", null)
    }

    companion object {
        /** The name the pages call the app's interface by: window.android. */
        const val JS_NAME = "android"

        fun newInstance(url: String, jsInterface: Any? = null): WebFragment =
            WebFragment().apply {
                arguments = bundleOf(WebActivity.WEB_LINK to url)
                this.jsInterface = jsInterface
            }
    }
}
