/*
 * Loads protocol HTML into a WebView. The tag from the arguments is fetched through
 * ProtocolViewModel, and each content value it posts replaces the page. isStatusBarTransparent
 * first steps back through WebView history.
 */
package com.gartetro.androidtv.business.protocol.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProviders

import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

import app.protocol.viewmodel.ProtocolViewModel
import app.util4.AppResources
import app.util4.lazyNone as createLazy

import kotlinx.android.synthetic.main.tv_fragment_web_view.*

class ProtocolWebViewFragment : BaseFragment() {

    // Scoped to this fragment and created on first access, in onViewInflated.
    private val viewModel by createLazy {
        ViewModelProviders.of(this).get(ProtocolViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.tv_fragment_web_view

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        view?.setBackgroundColor(AppResources.getColor(com.gartetro.keep.pagemonitor.R.color.white))
        webView.webChromeClient = WebChromeClient()
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.webViewClient = WebViewClient()

        // Observed before the fetch below so that its content reaches loadHtml.
        viewModel.content.observe(this) { content -> loadHtml(this, content) }

        // Falls back to "privacyTv" when there are no arguments or no tag.
        val tag = arguments?.getString("protocol_tag") ?: "privacyTv"
        viewModel.fetchProtocolContent(tag)
    }


    override fun isStatusBarTransparent(): Boolean {
        // Returns true after going back one page; otherwise the base result stands.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.isStatusBarTransparent()
    }


    companion object {

        /**
         * The content is loaded as plain HTML text, not base64 or URL-encoded. The encoding
         * argument decides how the content is read.
         */
        private fun loadHtml(fragment: ProtocolWebViewFragment, content: String) {
            fragment.webView
                    .loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }
    }
}
