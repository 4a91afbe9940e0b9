package com.gartetro.androidtv.business.training

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.device.manager.ManagerProvider
import app.obvetor.support.ObvetorUtils
import app.prefs.provider.PreferenceProviders
import app.tv.account.TvAccountManager
import app.tv.training.live.LongVideoViewModel
import app.tv.training.tracking.TvTrainingUtils
import app.voice.context.VoiceContext
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.devices.BandPeer
import tv.account.manager.TvAccountManager as LoginAccountManager
import java.time.Duration

/**
 * Long-video training as the prepare screen starts it for a multi-video plan of the backend
 * stand-in, for a signed-in user whose band (the band stand-in) is on: the segment and progress
 * panels fill from the plan (the elapsed time above the controls), the menu key lists the sizes,
 * and the band's heart rate shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvTrainingLongVideoActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        ManagerProvider.getDeviceManager().disconnectAll()
        TvAccountManager.clear()
        PreferenceProviders.getUserInfoDataProvider().userId = ""
        PreferenceProviders.getUserInfoDataProvider().isKirinEnabled = true
    }

    @Test
    fun servedMultiVideoPlanShowsItsSegmentsProgressSizeMenuAndBandHeartRate() {
        ApiTestHost.start()
        ApiTestHost.token = { PreferenceProviders.getUserInfoDataProvider().authToken }
        // What the start (AppInitializer) does before training is tracked and voiced.
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        // the phone confirms the TV's QR login; the main screen's band status then reads the
        // user's config and bound band
        val code = ServiceHub.accountService.getQRCodeData("long-video-test").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, null)
        TvAccountManager.onQrLoginSuccess(true,
                ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!)
        runBlocking { LoginAccountManager.updateKirinStatus() }
        var bound: Boolean? = null
        ObvetorUtils.checkAllBound { bound = it }
        assertEquals(true, ApiTestHost.await { bound })
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // the band bound to the first seed user
        val band = BandPeer("06:05:0B:39:44:18", "SN-BAND-0001", 72)
        val plan = runBlocking {
            ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b005", "m", "", "")
        }.body()!!.data!!
        TvTrainingUtils.startTraining(app, plan, TvAccountManager.buildAccountItems(false), false, 0)
        val controller = Robolectric.buildActivity(TvTrainingLongVideoActivity::class.java,
                shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get()
        // the band answers the app's scans while the training connects to it
        run(Duration.ofSeconds(4)) { band.advertise() }

        assertEquals("Warm-up groove", activity.findViewById<TextView>(R.id.textName)!!.text.toString())
        // 4 + 10 + 3 minutes of served videos
        assertEquals("17:00", activity.findViewById<TextView>(R.id.textTotalDuration)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewProgressController)!!.visibility)
        // the segment's elapsed time stands above the controls, clear of the play icon
        assertTrue(activity.findViewById<View>(R.id.viewDuration)!!.bottom <= activity.findViewById<View>(R.id.viewProgressController)!!.top)

        // the panel takes the readings after the first, on its one-second ticks
        for (value in listOf(96, 98)) {
            band.pushHeartRate(value)
            run(Duration.ofSeconds(2))
        }
        val heartRate = activity.findViewById<View>(R.id.viewHeartRate)!!
        assertEquals(View.VISIBLE, heartRate.visibility)
        assertEquals("98", heartRate.findViewById<TextView>(R.id.textHeartRate)!!.text.toString())

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(true, menu.isShowing)
        val sizes = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewDpiList)!!
        assertEquals(2, sizes.adapter!!.itemCount)
        menu.dismiss()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Skipping to the next segment logs the segment left under its own name, then the one reached. */
    @Test
    fun skippingToTheNextSegmentLogsTheSegmentLeft() {
        ApiTestHost.start()
        val plan = runBlocking {
            ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b005", "m", "", "")
        }.body()!!.data!!
        val viewModel = LongVideoViewModel()
        viewModel.initFromBundle(Bundle().apply { putSerializable("INTENT_KEY_PLAN", plan) }, app)
        viewModel.onStop()
        assertTrue(viewModel.onFastForwardRequested(true))
        val logged = viewModel.logProvider.logData.single().videos.map { Gson().toJsonTree(it).asJsonObject["name"].asString }
        assertEquals(plan.firstWorkout!!.multiVideo!!.videos.take(2).map { it.name }, logged)
    }

    /** Runs the looper clock for [time] at a fifth of real time (the training's ticker is a real thread). */
    private fun run(time: Duration, each: () -> Unit = {}) {
        for (i in 0 until time.toMillis() / 100) {
            each()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
