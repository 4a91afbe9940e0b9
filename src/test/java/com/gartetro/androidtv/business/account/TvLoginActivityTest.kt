package com.gartetro.androidtv.business.account

import android.app.Activity
import android.app.Application
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.api.ApiTestHost
import app.channel.Channel
import app.tv.account.TvAccountManager as TvSessionManager
import app.tv.login.QrLoginViewModel
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import tv.account.manager.TvAccountManager
import java.time.Duration

/** The QR login screen against the backend stand-in: the phone confirms the code, the TV logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvLoginActivityTest {

    private lateinit var controller: ActivityController<TvLoginActivity>

    @Before
    fun openLogin() {
        ApiTestHost.start()
        // What the start (AppInitializer) reads before the screens ask for the channel.
        Channel.initChannel(RuntimeEnvironment.getApplication())
        // What the start-up does before the screen's tracking events are recorded.
        ApiTestHost.startAnalytics()
        controller = Robolectric.buildActivity(TvLoginActivity::class.java).setup()
    }

    @After
    fun closeLogin() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun qrLoginStoresTheAccountAndClosesWithResult() {
        val activity = controller.get()
        val code = ApiTestHost.await { QrLoginViewModel.of(activity).qrCodeUrl.value }

        // the phone confirms as Marco, a seed user of the stand-in
        ApiTestHost.server.scanQrCode(code, "5d3f1a7c9e2b4a0012a1f002")
        awaitFinishing(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("5d3f1a7c9e2b4a0012a1f002", TvAccountManager.getCurrentUserId())
        assertTrue(TvAccountManager.getAccountIds().contains("5d3f1a7c9e2b4a0012a1f002"))
    }

    @Test
    fun aCodeNobodyScansExpiresAndClosesWithoutLogin() {
        val activity = controller.get()
        val accounts = TvAccountManager.getAccountIds().toList()
        ApiTestHost.await { QrLoginViewModel.of(activity).qrCodeUrl.value }

        // nobody scans the code while the stand-in keeps it scannable
        System.setProperty("backend.qrLifetimeMs", "0")
        try {
            awaitFinishing(activity)
        } finally {
            System.clearProperty("backend.qrLifetimeMs")
        }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.tv_qr_code_expired), ToastUtils.ToastManager.INSTANCE.toastView.text.toString())
        assertEquals(accounts, TvAccountManager.getAccountIds().toList())
        assertFalse(QrLoginViewModel.of(activity).loginState.value!!)
    }

    @Test
    fun theXiaomiBuildRegistersTheBoxsXiaomiAccountAfterTheGenderStep() {
        controller.pause().stop().destroy()
        // the xiaomi flavour (its manifest channel) on a Xiaomi box
        Channel.channel = "xiaomi"
        ShadowBuild.setManufacturer("Xiaomi")
        ApiTestHost.token = { TvAccountManager.getStoredAccountName().ifEmpty { null } }
        try {
            controller = Robolectric.buildActivity(TvLoginActivity::class.java).setup()
            val activity = controller.get()
            ApiTestHost.await { activity.findViewById<View>(R.id.textLoginByXiaomi).takeIf { it.isShown } }.performClick()
            ApiTestHost.await { activity.findViewById<View>(R.id.textGenderMale).takeIf { it.isShown } }.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.textPositive).performClick()
            awaitFinishing(activity)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(TvAccountManager.isLoggedIn())
            // the trainings take the chosen gender from the account the main screen restores
            TvSessionManager.restoreAccounts()
            assertTrue(TvSessionManager.buildAccountItems(false).single().male)
        } finally {
            Channel.initChannel(RuntimeEnvironment.getApplication())
        }
    }

    /** The focused agreement link reads on its background; the code has a light margin for the phone's camera. */
    @Test
    fun theFocusedLinkReadsAndTheCodeHasALightMargin() {
        val activity = controller.get()
        val qr = activity.findViewById<ImageView>(R.id.imgQR)!!
        ApiTestHost.await { qr.drawable }
        val code = RectF(qr.drawable.bounds).also { qr.imageMatrix.mapRect(it) }
        assertTrue(code.left + qr.paddingLeft > 0 && code.top + qr.paddingTop > 0)

        // the link as the remote's focus shows it
        val link = activity.findViewById<TextView>(R.id.textAgreement)!!
        val focused = intArrayOf(android.R.attr.state_focused)
        val background = (link.background.apply { state = focused }.current as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(link.textColors.getColorForState(focused, 0), background) > 2)
    }

    /** The screen polls the status once a second until the stand-in answers other than "waiting". */
    private fun awaitFinishing(activity: Activity) = ApiTestHost.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (activity.isFinishing) true else null
    }
}
