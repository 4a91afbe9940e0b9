package app.tv.training.live

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.heartrate.device.UserProfile
import app.network.DownloadManager
import app.permission.util.PermissionConstants
import app.storage.StoragePaths
import app.tv.training.model.StepInfo2
import app.tv.training.tracking.TvTrainingUtils
import app.voice.context.VoiceContext
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDetailActivity
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingPrepareActivity
import com.google.gson.JsonParser
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tv.account.manager.TvAccountManager
import java.time.Duration

/**
 * The training job end to end, as a logged-in user goes through it: a served course's detail page
 * starts it, the prepare page loads its files and opens the training (a timed step's count in
 * seconds), the remote steps through every step to the last, which runs out, the rest is skipped,
 * the summary uploads the log and the stand-in's data-centre list then shows it. Then the training
 * screen alone: its pause panel's actions, and its layout for two users.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingChainTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aServedCourseIsPreparedTrainedToItsEndAndItsLogIsListed() {
        ApiTestHost.start()
        // What the start (AppInitializer) does before a course can be trained.
        StoragePaths.init(app)
        DownloadManager.initDownloadManager(app)
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("M", token, "tester", null)
        shadowOf(app).grantPermissions(*PermissionConstants.PERMISSIONS_STORAGE)

        TvWorkoutDetailActivity.start(app, "5d3f1a7c9e2b4a0012a1b001", "explore")
        val detail = open<TvWorkoutDetailActivity>()
        val name = detail.findViewById<TextView>(R.id.textWorkoutName)!!
        runUntil { name.text.isNotEmpty() }
        detail.findViewById<TextView>(R.id.textStart)!!.performClick()
        open<TvTrainingPrepareActivity>()
        // Android starts the download service the prepare page asks for.
        val downloads = Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java,
            shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val training = open<TvTrainingNormalActivity>()

        val steps = mutableListOf<StepInfo2>()
        TvTrainingNormalViewModel.of(training).stepData.observeForever { steps.add(it) }
        runUntil { steps.isNotEmpty() }
        // the first step is timed: its count reads in seconds
        val count = training.findViewById<TextView>(R.id.textCurrentLeft)!!
        runUntil { count.text.matches(Regex("\\d+s")) }
        while (steps.last().stepIndex < steps.last().stepCount - 1) {
            val shown = steps.size
            assertTrue(training.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)))
            runUntil { steps.size > shown }
        }
        assertEquals((0 until steps.last().stepCount).toList(), steps.map { it.stepIndex })
        // The last step runs out into its rest, which the rest panel's first action skips.
        val rest = training.findViewById<View>(R.id.viewRest)!!
        runUntil(60) { rest.visibility == View.VISIBLE }
        rest.findViewById<TextView>(R.id.textActionFirst)!!.performClick()

        val summary = open<TvLogSummaryActivity>()
        val finish = summary.findViewById<TextView>(R.id.textFinish)!!
        runUntil { finish.text.toString() == app.getString(R.string.text_finish) }
        val log = JsonParser.parseString(ApiTestHost.server.received("traininglog").last().text()).asJsonObject
        assertEquals(steps.last().currentStepName, log["groups"].asJsonArray.single().asJsonObject["name"].asString)
        // The data centre's list (newest first) holds the uploaded log.
        val listed = ServiceHub.trainingService.getSportLog("", "all", "", "all", "").execute().body()!!
            .data!!.records!!.first().logs!!.first().stats!!
        assertEquals(name.text.toString() to log["duration"].asInt, listed.name to listed.duration)
        finish.performClick()
        assertTrue(summary.isFinishing)
        // Stops the download service the test started (FileDownloader stays connected otherwise).
        FileDownloader.getImpl().unBindService()
        downloads.destroy()
    }

    @Test
    fun thePausePanelsActionsSkipTheStepAndGoBackOne() {
        val controller = startTraining(emptyList())
        val steps = mutableListOf<StepInfo2>()
        TvTrainingNormalViewModel.of(controller.get()).stepData.observeForever { steps.add(it) }
        val panel = controller.get().findViewById<View>(R.id.viewPaused)!!
        val actions = listOf(R.id.textActionFirst, R.id.textActionSecond).map { panel.findViewById<TextView>(it)!! }
        assertEquals(listOf("Skip this step", "Previous step"), actions.map { it.text.toString() })
        // OK pauses; each action moves one step (forward, then back) and the training runs on.
        for ((action, step) in actions.zip(listOf(1, 0))) {
            controller.get().onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            runUntil { panel.visibility == View.VISIBLE }
            action.performClick()
            runUntil { steps.last().stepIndex == step && panel.visibility == View.GONE }
        }
        close(controller)
    }

    @Test
    fun aTwoUserTrainingShowsBothHeartRatePanelsAndTheStepBesideItsCount() {
        val controller = startTraining(listOf("5d3f1a7c9e2b4a0012a1f001", "5d3f1a7c9e2b4a0012a1f002")
            .map { UserProfile(it, null, 30, false, "") })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        for (panel in listOf(R.id.viewLeftHeartRate, R.id.viewRightHeartRate)) {
            assertEquals(View.VISIBLE, screen.findViewById<View>(panel)!!.visibility)
        }
        val name = screen.findViewById<View>(R.id.viewStepName)!!
        val count = screen.findViewById<View>(R.id.viewStepRep)!!
        assertTrue(name.left >= count.right && name.bottom > count.top)
        // the right panel keeps clear of the total time, which moves to the same bottom-right corner
        val right = screen.findViewById<View>(R.id.viewRightHeartRate)!!
        val time = screen.findViewById<View>(R.id.viewTotalDuration)!!
        assertFalse(Rect.intersects(Rect(right.left, right.top, right.right, right.bottom), Rect(time.left, time.top, time.right, time.bottom)))
        close(controller)
    }

    /** What the prepare page does once the course's files are in: the training opens for [users]. */
    private fun startTraining(users: List<UserProfile>): ActivityController<TvTrainingNormalActivity> {
        ApiTestHost.start()
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b001", "m", "", "") }.body()!!.data!!
        TvTrainingUtils.startTraining(app, plan, users, false, 0)
        return Robolectric.buildActivity(TvTrainingNormalActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** Closes the screen, then waits out the toast manager's 2.5 s hold on its last toast (the player's). */
    private fun close(controller: ActivityController<*>) {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Runs the main looper and real time (network, downloads, the training clock) until done. */
    private fun runUntil(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("not reached within $seconds s", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Waits for the app to start activity A and starts it as Android would. */
    private inline fun <reified A : Activity> open(): A {
        var next: Intent? = null
        runUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(A::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, next).setup().get()
    }
}
