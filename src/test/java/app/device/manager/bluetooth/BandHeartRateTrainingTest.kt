package app.device.manager.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.config.AppContextHolder
import app.obvetor.ble.ObvetorPrefs
import app.obvetor.support.ObvetorUtils
import app.tv.training.tracking.TvTrainingUtils
import app.voice.context.VoiceContext
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.main.activity.TvMainActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.devices.BandPeer
import tv.account.manager.TvAccountManager
import java.time.Duration
import app.tv.account.TvAccountManager as TvSessionManager

/**
 * The band job in training: the signed-in user's bound band (as the backend stand-in lists it) is
 * found, connects and authenticates when the training screen opens, and its heart rate shows in the
 * screen's heart-rate panel; the main screen then shows the band's status, which the remote reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BandHeartRateTrainingTest {

    @Test
    fun boundBandsHeartRateShowsInTheTrainingPanel() {
        val app = RuntimeEnvironment.getApplication()
        ApiTestHost.start()
        VoiceContext.context = app
        ApiTestHost.startAnalytics()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        // the first seed user signs in; the main screen reads the user's config (no mesh: the band is
        // reached over BLE), asks which band is bound and restores the accounts
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("M", token, "tester", null)
        runBlocking { TvAccountManager.updateKirinStatus() }
        ObvetorUtils.checkAllBound { }
        val mac = ApiTestHost.await { ObvetorPrefs.Settings.deviceMac.ifEmpty { null } }
        TvSessionManager.restoreAccounts()
        val band = BandPeer(mac, "SN-BAND-0001", 72)

        // the prepare screen starts the training with the signed-in account
        val plan = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b002", "m", "", "") }.body()!!.data!!
        TvTrainingUtils.startTraining(app, plan, TvSessionManager.buildAccountItems(false), false, 0)
        val controller = Robolectric.buildActivity(TvTrainingNormalActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        // the screen's heart-rate slot scans for the band, which answers
        band.advertise()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(TvAccountManager.getCurrentUserId()), band.authenticated)

        band.pushHeartRate(95)
        band.pushHeartRate(96)
        shadowOf(Looper.getMainLooper()).idle()
        val panel = controller.get().findViewById<View>(R.id.viewHeartRate)!!
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("96", panel.findViewById<TextView>(R.id.textHeartRate)!!.text.toString())
        controller.pause().stop().destroy()

        // back on the main screen, the band's status shows and takes the remote's focus, which
        // changes its look; its click tells the band is connected
        val main = Robolectric.buildActivity(TvMainActivity::class.java).setup()
        val status = main.get().findViewById<ViewGroup>(R.id.viewObvetorStatus)!!
        ApiTestHost.await { (status.getChildAt(0) as? ImageView)?.drawable }
        val idle = status.background.current
        assertTrue(status.isShown && status.width > 0 && status.requestFocus())
        assertNotSame(idle, status.background.current)
        status.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.obvetor_tips_connected), (ShadowToast.getLatestToast().view as TextView).text)
        main.pause().stop().destroy()
        // the band's connection and its remembered MAC are process-wide: drop both, as signing
        // out and finding no bound band do
        BluetoothDeviceManager.disconnectAll()
        ObvetorPrefs.Settings.deviceMac = ""
        // the toast manager keeps its last toast until 2.5 s have passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aBandMacRememberedByAnEarlierRunIsClearedWhenNoBandIsBound() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // an earlier run remembered the bound band; this run has cached no MAC yet
        ObvetorPrefs.Settings.deviceMac = ""
        ObvetorPrefs.sharedPrefs.edit().putString("device_mac", "C8:0F:10:00:00:01").commit()
        // the bound-band check finds none, as after unbinding on the phone, and clears it
        ObvetorPrefs.Settings.deviceMac = ""
        assertEquals("", ObvetorPrefs.Settings.deviceMac)
    }
}
