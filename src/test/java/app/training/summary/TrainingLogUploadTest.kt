package app.training.summary

import android.app.Application
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.keep.data.model.logdata.GroupLogData
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import com.gartetro.keep.data.persistence.model.HeartRate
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.account.manager.TvAccountManager

/**
 * A finished plan's summary as training opens it: the logged-in account's log goes up to the
 * backend stand-in, its calories show beside the cover and the finish button then closes the page.
 * For two users, each user's card holds its calories row on a TV screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingLogUploadTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
        ApiTestHost.startAnalytics()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun summaryUploadsTheLogOfTheLoggedInAccount() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("M", token, "tester", null)
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b002", "", "", "") }.body()!!.data!!
        val log = TrainingSendLogData().apply {
            workoutId = plan.firstWorkout!!.id
            duration = 240
            groups = arrayListOf()
        }
        val before = ApiTestHost.server.received("traininglog").size

        TvLogSummaryActivity.launchWithPlan(app, listOf(log), plan)
        val activity = Robolectric.buildActivity(TvLogSummaryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val finish = activity.findViewById<TextView>(R.id.textFinish)!!
        ApiTestHost.await { finish.text.toString().takeIf { it == app.getString(R.string.text_finish) } }
        // the calories the upload answered show on a TV screen clear of the cover
        val calorie = activity.findViewById<View>(R.id.textCalorieLabel)!!
        assertTrue(calorie.isShown && calorie.right <= activity.findViewById<View>(R.id.imgWorkoutCover)!!.left)
        val received = ApiTestHost.server.received("traininglog")
        assertEquals(before + 1, received.size)
        assertTrue(String(received.last().body).contains(plan.firstWorkout!!.id!!))
        finish.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun twoUsersSummaryCardsShowTheirCaloriesRowOnATvScreen() {
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b001", "", "", "") }.body()!!.data!!
        val logs = listOf("5d3f1a7c9e2b4a0012a1f001", "5d3f1a7c9e2b4a0012a1f002").map {
            TrainingSendLogData().apply {
                userId = it; workoutId = plan.firstWorkout!!.id; duration = 240; groups = arrayListOf(GroupLogData())
                heartRate = HeartRate().apply { averageHeartRate = 150f }
            }
        }

        TvLogSummaryActivity.launchWithPlan(app, logs, plan)
        val activity = Robolectric.buildActivity(TvLogSummaryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // with a step and a heart rate all four rows show; each card (clipped to its padding) holds the last, the calories
        for (card in listOf(R.id.viewUser1, R.id.viewUser2).map { activity.findViewById<View>(it)!! }) {
            assertTrue(card.findViewById<View>(R.id.layoutCalorie)!!.bottom <= card.height - card.paddingBottom)
        }
    }
}
