/*
 * Runs two Robolectric checks of the protocol pages against ApiTestHost's backend. setUp starts
 * the host and gives its headers to RequestHeaderHolder before any web view is built. Each test
 * calls a launch helper and builds the activity from the intent the application recorded as the
 * next one started. It then reads the WebView through its Robolectric shadow and tears the
 * activity down through pause, stop and destroy.
 */
package com.gartetro.androidtv.business.protocol.activity

import android.app.Application
import android.webkit.WebView
import analytics.aop.privacy.AgreementPages
import analytics.aop.proxy.RequestHeaderHolder
import app.api.ApiTestHost
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.webview.SimpleWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The protocol pages: the protocol screen puts the stand-in's document into its web view, and the
 * agreement's terms link opens the simple web view on the terms page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtocolWebViewActivityTest {

    /**
     * A getter, so each read asks Robolectric for the current test's application instead of
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
        // What the start-up's service step hands the web views.
        RequestHeaderHolder.requestHeaderProvider = ApiTestHost.headers
    }

    @Test
    fun theProtocolScreenShowsTheServedDocument() {
        ProtocolWebViewActivity.launch(app, "tosTV")
        val page = Robolectric.buildActivity(ProtocolWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        val web = shadowOf(page.get().findViewById<WebView>(R.id.webView)!!)
        // The document arrives asynchronously, so the lambda stays null until the shadow has
        // recorded a loadDataWithBaseURL call, and await then hands back its data.
        val html = ApiTestHost.await { web.lastLoadDataWithBaseURL?.data }
        assertTrue(html.contains("<title>Terms of service</title>"))
        assertTrue(html.contains("By using this TV app you agree"))
        page.pause().stop().destroy()
    }

    @Test
    fun theTermsLinkOpensItsPageInTheWebView() {
        AgreementPages.showTermsOfService(app)
        val page = Robolectric.buildActivity(SimpleWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        val web = shadowOf(page.get().findViewById<WebView>(R.id.webView)!!)
        // Only the param query value is compared, so the terms URL's host and path can change
        // freely; the key must match the one the protocol screen is launched with.
        assertEquals("tosTV", android.net.Uri.parse(web.lastLoadedUrl).getQueryParameter("param"))
        page.pause().stop().destroy()
    }
}
