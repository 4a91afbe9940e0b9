package app.scheme.core

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsActivity
import com.gartetro.androidtv.business.splash.activity.TvBlankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A keep:// link reaches TvBlankActivity (the manifest's VIEW filter), which routes it to its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemeRouterTest {

    /**
     * setup drives the activity through create, start and resume, so its routing runs before the
     * activity is returned for inspection.
     */
    private fun open(link: String) =
        Robolectric.buildActivity(TvBlankActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun aDeepLinkOpensItsScreenAndAnUnknownOneClosesTheBlankScreen() {
        val routed = open("keep://settings")
        assertEquals(TvSettingsActivity::class.java.name, shadowOf(routed).nextStartedActivity.component!!.className)
        // a summary's "go to details": the plan's detail page
        val plan = shadowOf(open("keep://plans/5d3f1a7c9e2b4a0012a1b001")).nextStartedActivity
        assertEquals(TvWorkoutDetailActivity::class.java.name, plan.component!!.className)
        // The plan id in the link's path arrives as the detail screen's plan-id extra.
        assertEquals("5d3f1a7c9e2b4a0012a1b001", plan.getStringExtra("INTENT_KEY_PLAN_ID"))

        // An unknown host opens nothing; the blank screen finishes itself.
        assertTrue(open("keep://no-such-host/page").isFinishing)
    }
}
