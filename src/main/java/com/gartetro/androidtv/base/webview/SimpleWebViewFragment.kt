/*
 * Fragment that shows a WebView, loads the URL from its arguments, and turns the Back key into
 * WebView history navigation.
 */
package com.gartetro.androidtv.base.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_web_view.*

class SimpleWebViewFragment: BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_web_view

    // TvBaseActivity calls this on Back. Returning true after goBack consumes the key, so the
    // activity closes only once the WebView history is empty.
    override fun isStatusBarTransparent(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.isStatusBarTransparent()
    }

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        webView.apply {
            // Color 0 makes the background transparent.
            setBackgroundColor(0)
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
        }

        loadUrlFromArguments()
    }

    fun loadUrlFromArguments() {
        // Missing arguments, or a null or blank URL, leave the WebView empty with no error.
        val bundle = this.arguments ?: return
        val url = bundle.getString("ARGUMENT_WEB_VIEW_URL")
        if (url.isNullOrBlank()) {
            return
        }

        webView?.loadUrlWithAuth(url)
    }
}
