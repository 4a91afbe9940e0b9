package app.workout.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.channel.Channel
import app.prefs.provider.PreferenceProviders
import app.util.training.buildWorkoutItems
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
import com.gartetro.androidtv.business.detail.activity.TvWorkoutStepActivity
import com.gartetro.androidtv.business.detail.mvp.item.view.TvWorkoutDetailStepView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.account.manager.TvAccountManager
import java.time.Duration

/**
 * The plan detail page as a row opens it: the plan comes from the backend stand-in, and starting
 * while logged out asks for a login instead of opening training. On a TV screen the start buttons
 * line up and the steps scroll into view; the step page's arrows change the step; a members' step
 * sends a non-member to the plan's member page.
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

    private fun open(planId: String): ActivityController<TvWorkoutDetailActivity> {
        TvWorkoutDetailActivity.start(app, planId, "explore")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(TvWorkoutDetailActivity::class.java, intent).setup()
        ApiTestHost.await { controller.get().findViewById<TextView>(R.id.textWorkoutName)!!.text.toString().takeIf { it.isNotEmpty() } }
        return controller
    }

    /** Whether the view lies within the window's height, as it is drawn (after any scrolling). */
    private fun onScreen(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
            .let { it[1] >= 0 && it[1] + view.height <= view.rootView.height }

    @Test
    fun showsThePlanAndSendsALoggedOutStartToLogin() {
        val activity = open("5d3f1a7c9e2b4a0012a1b001").get()
        assertEquals("HIIT fat burner", activity.findViewById<TextView>(R.id.textWorkoutName)!!.text.toString())
        assertEquals("K2", activity.findViewById<TextView>(R.id.textDifficulty)!!.text.toString())

        val start = activity.findViewById<TextView>(R.id.textStart)!!
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textBuyPrime)!!.visibility)
        start.performClick()
        // Login, or the account switch when an account is stored; training does not open.
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith(TvLoginActivity::class.java.`package`!!.name))
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun onATvScreenTheStartButtonsLineUpAndDownBringsTheStepsIntoView() {
        val detail = open("5d3f1a7c9e2b4a0012a1b001")
        val activity = detail.get()
        assertEquals(activity.findViewById<View>(R.id.textStart)!!.top, activity.findViewById<View>(R.id.textStartMulti)!!.top)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        val step = activity.window.decorView.findFocus()
        assertTrue(step is TvWorkoutDetailStepView)
        assertTrue(onScreen(step))
        detail.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun stepPageShowsItsStepOnScreenAndItsArrowsChangeTheStep() {
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b001", "", "", "") }.body()!!.data!!
        // as a step card opens it
        TvWorkoutStepActivity.start(app, plan.firstWorkout!!.buildWorkoutItems(), 0)
        val controller = Robolectric.buildActivity(TvWorkoutStepActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val steps = controller.get()
        val description = steps.findViewById<TextView>(R.id.textStepDescription)!!
        assertTrue(description.isFocused && description.height > 0 && onScreen(description))
        steps.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals("2", steps.findViewById<TextView>(R.id.textStepNumber)!!.text.toString())
        assertEquals("Bodyweight squat", steps.findViewById<TextView>(R.id.textStepName)!!.text.toString())
        controller.pause().stop().destroy()
        // the step video's player (its core not set up here) toasts a log export, which the toast
        // manager keeps until 2.5 s have passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aMembersStepSendsANonMemberToThePlansMemberPage() {
        ApiTestHost.startAnalytics()
        Channel.initChannel(app)
        TvAccountManager.loginWithCredentials("F", ApiTestHost.login(), "tester", null)
        val detail = open("5d3f1a7c9e2b4a0012a1b004")
        detail.get().findViewById<RecyclerView>(R.id.viewStepList)!!.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textPositive)!!.performClick()
        val url = shadowOf(app).nextStartedActivity.extras!!.getString("ARGUMENT_WEB_VIEW_URL")!!
        assertTrue(url, url.contains("km_entry=TV_explore") && url.contains("prime_plan_id=5d3f1a7c9e2b4a0012a1b004"))
        detail.pause().stop().destroy()
        PreferenceProviders.getUserInfoDataProvider().userId = ""
    }
}
