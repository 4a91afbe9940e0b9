/*
 * Drives the data centre and log summary screens against the API host, always as a signed-in
 * account. Each test first creates its data through ServiceHub.planService.postTrainingLog,
 * uploading single, two-player or live-class logs. It then starts the screen through its static
 * start or launch method, builds the intent that the application recorded, and waits for
 * asynchronously loaded views before asserting. ApiTestHost.token decides which account each
 * request runs as, so its order relative to the uploads matters.
 */
package com.gartetro.androidtv.business.datacenter.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
import app.api.ServiceHub
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.item.view.TvDataCenterItemLogView
import com.gartetro.androidtv.business.detail.activity.TvLiveDetailActivity
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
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
import tv.account.manager.TvAccountManager
import java.time.Duration

/**
 * The data centre as settings opens it: a course the logged-in account trained shows in the totals
 * and the log list, and its row opens the stored log's summary; a two-player log's summary shows
 * both players; a live class's log summary names the class and goes to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvDataCenterActivityTest {

    /**
     * This is a getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
        ApiTestHost.startAnalytics()
    }

    @Test
    fun aTrainedCourseShowsInTheListAndOpensItsSummary() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("F", token, "tester", null)
        // getPlan is called inside runBlocking; the !! on body and data fails the test at once if
        // the plan is missing.
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b003", "", "", "") }.body()!!.data!!
        // This is the smallest log the upload accepts here: the plan's first workout, 300 seconds,
        // and no groups.
        val log = TrainingSendLogData().apply {
            workoutId = plan.firstWorkout!!.id
            duration = 300
            groups = arrayListOf()
        }
        // The upload runs synchronously, so the log exists before the data centre asks for its
        // list.
        ServiceHub.planService.postTrainingLog(TvAccountManager.getCurrentUserId(), "", log).execute()

        TvDataCenterActivity.start(app)
        val dataCenter = Robolectric.buildActivity(TvDataCenterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = dataCenter.get().findViewById<RecyclerView>(R.id.viewTrainingLogList)!!
        // The newest log comes first, under its day.
        val row = ApiTestHost.await {
            // The main looper is stepped 20 ms per try so that list rows get bound; the first row
            // of the log type is taken because day headers can come before it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is TvDataCenterItemLogView }
        }
        // The check uses startsWith because the row title may carry more text after the plan name.
        assertTrue(row.findViewById<TextView>(R.id.textTitle).text.startsWith(plan.name!!))
        assertEquals(View.VISIBLE, list.visibility)
        // The count only needs to be at least 1, since the log just uploaded is counted there.
        assertTrue(dataCenter.get().findViewById<TextView>(R.id.textFinishCount)!!.text.toString().toInt() >= 1)

        row.performClick()
        // Clicking the row records the summary's start, which is built here.
        val summary = Robolectric.buildActivity(TvLogSummaryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val name = summary.get().findViewById<TextView>(R.id.textWorkoutName)!!
        ApiTestHost.await { name.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(plan.name, name.text.toString())
        summary.pause().stop().destroy()
        dataCenter.pause().stop().destroy()
    }

    @Test
    fun aTwoPlayerLogShowsBothPlayersInItsSummary() {
        val owner = ApiTestHost.login()
        // The QR code data plus scanQrCode act out a second user scanning from a phone; polling
        // the status with the code's token then yields that user's token.
        val code = ServiceHub.accountService.getQRCodeData("second-player").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, "5d3f1a7c9e2b4a0012a1f002")
        val partner = ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!.token!!
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b001", "", "", "") }.body()!!.data!!
        // What the two-player training uploads: one log each, under one session key.
        fun upload(token: String) = ServiceHub.planService.postTrainingLog("", "", TrainingSendLogData().apply {
            workoutId = plan.firstWorkout!!.id
            duration = 200
            groups = arrayListOf()
            playerInfo = TrainingSendLogData.PlayerInfoEntity("2", "session-of-two")
        }).also { ApiTestHost.token = { token } }.execute().body()!!.data!!.trainingLog
        // The owner uploads first and keeps the owner's log id, while the partner's log shares the
        // session key.
        val logId = upload(owner)
        upload(partner)
        // The token is switched back so the summary loads as the owner.
        ApiTestHost.token = { owner }

        // As a log row with isMultiTraining opens it.
        TvLogSummaryActivity.launch(app, logId, true)
        // The true passed to launch marks this as multi-training, so the summary shows two user
        // views.
        val summary = Robolectric.buildActivity(TvLogSummaryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val second = summary.get().findViewById<View>(R.id.viewUser2)!!.findViewById<TextView>(R.id.textUsername)
        // Seat 2 is the last to fill, so the test waits on it before reading both names.
        ApiTestHost.await { second.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Lena", summary.get().findViewById<View>(R.id.viewUser1)!!.findViewById<TextView>(R.id.textUsername).text.toString())
        assertEquals("Marco", second.text.toString())
        summary.pause().stop().destroy()
    }

    @Test
    fun aLiveClassLogsSummaryNamesTheClassAndGoesToIt() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        // what live training uploads for a class
        val logId = ServiceHub.planService.postTrainingLog("", "", TrainingSendLogData().apply {
            // With an empty workoutId, ixbeVexId alone ties the log to the class.
            ixbeVexId = "5d3f1a7c9e2b4a0012a1e001"
            workoutId = ""
            duration = 300
            groups = arrayListOf()
        }).execute().body()!!.data!!.trainingLog

        // The false passed to launch marks a single-player summary.
        TvLogSummaryActivity.launch(app, logId, false)
        val summary = Robolectric.buildActivity(TvLogSummaryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val name = summary.get().findViewById<TextView>(R.id.textWorkoutName)!!
        ApiTestHost.await { name.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Live morning HIIT", name.text.toString())
        // how often the user trained the class
        assertTrue(summary.get().findViewById<TextView>(R.id.textTitle)!!.text.isNotEmpty())
        summary.get().findViewById<TextView>(R.id.textFinish)!!.performClick()
        // The finish button leads to the class's live detail rather than closing the summary.
        assertEquals(TvLiveDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        summary.pause().stop().destroy()
    }
}
