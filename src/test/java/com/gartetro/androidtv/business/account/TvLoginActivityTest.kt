package com.gartetro.androidtv.business.account

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.api.ApiTestHost
import app.channel.Channel
import app.tv.login.QrLoginViewModel
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.account.manager.TvAccountManager
import java.time.Duration

/** The QR login screen against the backend stand-in: the phone confirms the code, the TV logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvLoginActivityTest {

    @Test
    fun qrLoginStoresTheAccountAndClosesWithResult() {
        val server = ApiTestHost.start()
        // What the start (AppInitializer) reads before the screens ask for the channel.
        Channel.initChannel(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TvLoginActivity::class.java).setup().get()
        val code = ApiTestHost.await { QrLoginViewModel.of(activity).qrCodeUrl.value }

        // the phone confirms as Marco, a seed user of the stand-in
        server.scanQrCode(code, "5d3f1a7c9e2b4a0012a1f002")
        // the screen polls the status once a second until the phone has confirmed
        ApiTestHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (activity.isFinishing) true else null
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("5d3f1a7c9e2b4a0012a1f002", TvAccountManager.getCurrentUserId())
        assertTrue(TvAccountManager.getAccountIds().contains("5d3f1a7c9e2b4a0012a1f002"))
    }
}
