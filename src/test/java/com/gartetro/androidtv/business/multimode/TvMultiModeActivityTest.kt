package com.gartetro.androidtv.business.multimode

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.heartrate.device.UserProfile
import app.device.manager.ManagerProvider
import app.obvetor.ble.ObvetorPrefs
import app.obvetor.support.ObvetorUtils
import app.prefs.provider.PreferenceProviders
import app.tv.account.TvAccountManager
import app.tv.multimode.viewmodel.TvMultiModeViewModel
import app.tv.training.tracking.TvTrainingUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.multimode.activity.TvConnectBandGuideActivity
import com.gartetro.androidtv.business.multimode.activity.TvMultiModeActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.devices.BandPeer
import tv.account.manager.TvAccountManager as LoginAccountManager
import java.time.Duration

/**
 * The two-user lobby as the prepare screen opens it for "train together": on a new TV each seat
 * shows its own QR code, each user joins by scanning it (the phone's part, against the backend
 * stand-in) and start hands both users to training; for a signed-in user the seat shows the
 * heart rate of the user's band (the band stand-in) and the help opens the band guide. On a TV
 * screen the start and help row shows under the seats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvMultiModeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        ManagerProvider.getDeviceManager().disconnectAll()
        ObvetorPrefs.Settings.deviceMac = ""
        PreferenceProviders.getUserInfoDataProvider().isKirinEnabled = true
        TvAccountManager.clear()
        PreferenceProviders.getUserInfoDataProvider().userId = ""
    }

    @Before
    fun newTv() {
        ApiTestHost.start()
        TvAccountManager.clear()
        PreferenceProviders.getUserInfoDataProvider().userId = ""
        // The header provider sends the stored account's token, as the app's does.
        ApiTestHost.token = { PreferenceProviders.getUserInfoDataProvider().authToken }
        ApiTestHost.startAnalytics()
    }

    private fun openLobby(): ActivityController<TvMultiModeActivity> {
        val plan = runBlocking {
            ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b005", "m", "", "")
        }.body()!!.data!!
        TvTrainingUtils.startTraining(app, plan, emptyList(), true, 0)
        return Robolectric.buildActivity(TvMultiModeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun eachUserJoinsByTheirSeatsQrCodeAndBothStartTraining() {
        val controller = openLobby()
        val activity = controller.get()
        val viewModel = TvMultiModeViewModel.obtain(activity)
        val seat1 = activity.findViewById<View>(R.id.viewUser1)!!
        val seat2 = activity.findViewById<View>(R.id.viewUser2)!!

        val code1 = await { viewModel.user1State.value?.title }
        ApiTestHost.server.scanQrCode(code1, "5d3f1a7c9e2b4a0012a1f001")
        await { seat1.findViewById<TextView>(R.id.textUsername)!!.text.toString().takeIf { it == "Lena" } }
        val code2 = await { viewModel.user2State.value?.title }
        ApiTestHost.server.scanQrCode(code2, "5d3f1a7c9e2b4a0012a1f002")
        await { seat2.findViewById<TextView>(R.id.textUsername)!!.text.toString().takeIf { it == "Marco" } }
        // the card turns from the QR face to the user's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1f, seat2.findViewById<View>(R.id.viewUserInfo)!!.alpha)
        assertEquals(View.GONE, seat2.findViewById<View>(R.id.viewQrcode)!!.visibility)

        activity.findViewById<View>(R.id.textStart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val training = shadowOf(app).nextStartedActivity
        assertEquals(TvTrainingLongVideoActivity::class.java.name, training.component!!.className)
        assertEquals(listOf("5d3f1a7c9e2b4a0012a1f001", "5d3f1a7c9e2b4a0012a1f002"),
                TvTrainingUtils.getUserInfoList(training.extras).map(UserProfile::userId))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signedInUsersSeatShowsTheBandsHeartRateAndHelpOpensTheBandGuide() {
        // the TV's own QR login, then the main screen's band status reads the user's config
        val code = ServiceHub.accountService.getQRCodeData("lobby-test").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, null)
        TvAccountManager.onQrLoginSuccess(true,
                ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!)
        runBlocking { LoginAccountManager.updateKirinStatus() }
        // it asks which band is bound and restores the accounts, so the lobby knows the band at once
        ObvetorUtils.checkAllBound { }
        ApiTestHost.await { ObvetorPrefs.Settings.deviceMac.ifEmpty { null } }
        TvAccountManager.restoreAccounts()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // the band bound to the first seed user, answering the app's scans
        val band = BandPeer("06:05:0B:39:44:18", "SN-BAND-0001", 72)
        val controller = openLobby()
        val activity = controller.get()
        val seat1 = activity.findViewById<View>(R.id.viewUser1)!!
        assertEquals("72", await {
            band.advertise()
            seat1.findViewById<TextView>(R.id.textHeartRate)!!.text.toString().takeIf { it != "--" && it.isNotEmpty() }
        })
        assertEquals("Lena", seat1.findViewById<TextView>(R.id.textUsername)!!.text.toString())

        activity.findViewById<View>(R.id.textHelp)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TvConnectBandGuideActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(TvConnectBandGuideActivity::class.java, intent).setup()
        assertEquals(app.getString(R.string.connect_band_guide), firstText(guide.get().findViewById(R.id.contentLayout)!!))
        guide.pause().stop().destroy()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun onATvScreenTheStartAndHelpRowLiesBelowTheSeatsWithinTheScreen() {
        val controller = openLobby()
        val action = controller.get().findViewById<View>(R.id.viewAction)!!
        val at = IntArray(2).also { action.getLocationInWindow(it) }
        assertTrue(action.top >= controller.get().findViewById<View>(R.id.viewUser1)!!.bottom)
        assertTrue(at[1] + action.height <= action.rootView.height)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the looper clock (the QR status is polled once a second) until get() gives a value. */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result within 20 s")
    }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
