package app.workout.detail

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.prefs.provider.PreferenceProviders
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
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
 * The plan detail page as a row opens it: the plan comes from the backend stand-in, and starting
 * while logged out asks for a login instead of opening training.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvWorkoutDetailActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
        // The account cache lives as long as the test JVM: this TV starts logged out.
        PreferenceProviders.getUserInfoDataProvider().userId = ""
    }

    @Test
    fun showsThePlanAndSendsALoggedOutStartToLogin() {
        TvWorkoutDetailActivity.start(app, "5d3f1a7c9e2b4a0012a1b001", "explore")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(TvWorkoutDetailActivity::class.java, intent).setup().get()

        val name = activity.findViewById<TextView>(R.id.textWorkoutName)!!
        ApiTestHost.await { name.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("HIIT fat burner", name.text.toString())
        assertEquals("K2", activity.findViewById<TextView>(R.id.textDifficulty)!!.text.toString())

        val start = activity.findViewById<TextView>(R.id.textStart)!!
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textBuyPrime)!!.visibility)
        start.performClick()
        // Login, or the account switch when an account is stored; training does not open.
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith(TvLoginActivity::class.java.`package`!!.name))
    }
}
