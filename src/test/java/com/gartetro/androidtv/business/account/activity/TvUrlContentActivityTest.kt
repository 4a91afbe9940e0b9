/*
 * Checks that opening the FAQ from settings ends in an activity whose text view shows the page as
 * rendered text. The test starts the API host, lets openFaq start the page, builds that started
 * activity, waits for text to load, then checks the first line and that no raw Markdown or HTML
 * marks remain.
 */
package com.gartetro.androidtv.business.account.activity

import android.app.Application
import android.widget.TextView
import app.api.ApiTestHost
import app.diagnose.openFaq
import com.gartetro.androidtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The FAQ as settings opens it: the page on the show host, its Markdown rendered by Markwon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvUrlContentActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
    }

    @Test
    fun theFaqPageIsShownAsRenderedText() {
        openFaq(app)
        // openFaq only records the start on the shadow application, so the test must build the
        // activity itself from nextStartedActivity.
        val faq = Robolectric.buildActivity(TvUrlContentActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        val text = faq.get().findViewById<TextView>(R.id.textUrlContent)!!
        // The content arrives asynchronously; the block yields null while the view is still empty,
        // so await keeps trying until the text is filled.
        ApiTestHost.await { text.text.toString().takeIf { it.isNotEmpty() } }
        val lines = text.text.lines()
        assertEquals("How do I log in?", lines.first())
        // A leftover "#", "<" or "**" would mean a heading, a tag or bold markup reached the
        // screen unrendered.
        assertFalse(text.text.contains("#") || text.text.contains("<") || text.text.contains("**"))
        faq.pause().stop().destroy()
    }
}
