package app.device.manager.kirin

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import app.api.ApiTestHost
import app.voice.context.VoiceContext
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.activity.TvFullScreenLoadingActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import stubs.devices.PhonePeer
import tv.account.manager.TvAccountManager
import java.net.InetAddress

/**
 * The phone remote job as the TV runs it: the main screen starts the mesh service, the phone
 * stand-in finds the TV over CoAP on loopback and projects a course, the TV opens its training
 * screen, and the phone pauses and resumes the training.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseProjectionTest {

    @Test
    fun projectedCourseOpensTrainingThatThePhonePausesAndResumes() {
        val app = RuntimeEnvironment.getApplication()
        ApiTestHost.start()
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // the TV's Wi-Fi address is this machine
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        // nobody signed in: the phone reaches the TV through the mesh
        if (TvAccountManager.isLoggedIn()) runBlocking { TvAccountManager.logout() }

        // what the main screen does once the privacy agreement is accepted
        TvKirinManager.start()
        idle()
        try {
            val phone = PhonePeer()
            assertTrue(phone.discover()!!.startsWith("coap://127.0.0.1:"))
            assertTrue(phone.projectCourse("5d3f1a7c9e2b4a0012a1b002"))
            val started = ApiTestHost.await {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == TvTrainingNormalActivity::class.java.name }
            }
            assertEquals("kirin", started.getStringExtra("INTENT_KEY_SOURCE") ?: started.extras?.getString("INTENT_KEY_SOURCE"))
            val training = Robolectric.buildActivity(TvTrainingNormalActivity::class.java, started).setup()
            idle()
            val paused = training.get().findViewById<View>(R.id.viewPaused)!!

            assertTrue(phone.control(PhonePeer.PAUSE))
            idle()
            assertEquals(View.VISIBLE, paused.visibility)
            assertTrue(phone.control(PhonePeer.RESUME))
            idle()
            assertEquals(View.GONE, paused.visibility)
            training.pause().stop().destroy()
        } finally {
            TvKirinManager.stop()
            // the toast manager keeps its last toast until 2.5 s have passed
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        }
    }

    /** A course projected while an earlier one still loads: the newest loading screen is the one closed. */
    @Test
    fun theNewestLoadingScreenIsClosedWhenItsCourseIsHandled() {
        val app = RuntimeEnvironment.getApplication()
        TvFullScreenLoadingActivity.start(app)
        val first = Robolectric.buildActivity(TvFullScreenLoadingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        TvFullScreenLoadingActivity.start(app)
        val second = Robolectric.buildActivity(TvFullScreenLoadingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // the second screen covers the first, which stops
        first.pause().stop()
        TvFullScreenLoadingActivity.finishRunningInstance()
        assertTrue(second.get().isFinishing)
        first.destroy()
        second.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
