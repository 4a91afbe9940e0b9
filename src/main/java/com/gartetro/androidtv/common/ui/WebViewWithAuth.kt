/*
 * A WebView with JavaScript, DOM storage and script-opened windows turned on at construction. Its
 * loadUrlWithAuth first stores an Authorization cookie built from the stored account name for the
 * target url, then loads the url with the extra request headers from RequestHeaderHolder.
 */
package com.gartetro.androidtv.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import tv.account.manager.TvAccountManager
import analytics.aop.proxy.RequestHeaderHolder

@SuppressLint("SetJavaScriptEnabled")
class WebViewWithAuth : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    private fun setCookies(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "Authorization=Bearer ${TvAccountManager.getStoredAccountName()}")
    }

    /**
     * The cookie is set before loadUrl so that the very first request for this url can already
     * carry it.
     */
    fun loadUrlWithAuth(url: String) {
        setCookies(url)
        loadUrl(url, RequestHeaderHolder.requestHeaderProvider.getRequestHeaders())
    }
}
