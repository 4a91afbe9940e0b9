package com.gartetro.androidtv.business.detail

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.ServiceHub
import app.prefs.provider.PreferenceProviders
import app.tv.account.TvAccountManager
import app.tv.qrcode.QrCodeDialog
import app.tv.training.live.TvLiveTrainViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvLiveDetailActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

/**
 * Live classes of the backend stand-in for a signed-in user, opened as a live row opens them: a
 * free class ahead is booked, a members' class offers only the member QR code (nobody pays here),
 * and a class on air starts live training with its online count and bitrate menu; on a TV screen
 * the detail's cover stays clear of its title and buttons, and the training's duration and
 * calories stay apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvLiveDetailActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun logIn() {
        ApiTestHost.start()
        // The header provider sends the stored account's token, as the app's does.
        ApiTestHost.token = { PreferenceProviders.getUserInfoDataProvider().authToken }
        ApiTestHost.startAnalytics()
        val code = ServiceHub.accountService.getQRCodeData("live-detail-test").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, null)
        TvAccountManager.onQrLoginSuccess(true,
                ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!)
    }

    @After
    fun logOut() {
        TvAccountManager.clear()
        PreferenceProviders.getUserInfoDataProvider().userId = ""
    }

    private fun open(courseId: String): ActivityController<TvLiveDetailActivity> {
        TvLiveDetailActivity.launcher.start(app, courseId, "explore")
        return Robolectric.buildActivity(TvLiveDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun textOf(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun freeClassIsBookedAndMembersClassOnlyShowsTheMemberQrCode() {
        val free = open("5d3f1a7c9e2b4a0012a1e004")
        ApiTestHost.await { textOf(free.get(), R.id.textWorkoutName).takeIf { it.isNotEmpty() } }
        assertEquals("Book", textOf(free.get(), R.id.textStart))
        free.get().findViewById<TextView>(R.id.textStart)!!.performClick()
        // the booking reloads the detail, which now says the class is booked
        assertEquals(app.getString(R.string.live_not_start),
                ApiTestHost.await { textOf(free.get(), R.id.textStart).takeIf { it == app.getString(R.string.live_not_start) } })
        free.pause().stop().destroy()

        val charged = open("5d3f1a7c9e2b4a0012a1e003")
        ApiTestHost.await { textOf(charged.get(), R.id.textStart).takeIf { it == app.getString(R.string.live_un_prime_button_text) } }
        charged.get().findViewById<TextView>(R.id.textStart)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is QrCodeDialog)
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        charged.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun classOnAirStartsLiveTrainingWithOnlineCountAndBitrateMenu() {
        val detail = open("5d3f1a7c9e2b4a0012a1e001")
        ApiTestHost.await { textOf(detail.get(), R.id.textWorkoutName).takeIf { it.isNotEmpty() } }
        // on a TV screen the title and both buttons stand clear of the cover, side by side
        val cover = detail.get().findViewById<View>(R.id.imgCover)!!.left
        val start = detail.get().findViewById<View>(R.id.textStart)!!
        val multi = detail.get().findViewById<View>(R.id.textStartMulti)!!
        assertTrue(detail.get().findViewById<View>(R.id.textWorkoutName)!!.right <= cover && multi.right <= cover)
        assertEquals(start.top, multi.top)
        detail.get().findViewById<TextView>(R.id.textStart)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TvTrainingLiveActivity::class.java.name, intent.component!!.className)
        val live = Robolectric.buildActivity(TvTrainingLiveActivity::class.java, intent).setup()

        // the count is polled every fifth tick of the training clock, which runs in real time
        val end = System.currentTimeMillis() + 30_000
        while (textOf(live.get(), R.id.textPeopleCount).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // the user joined the room when training started
        assertEquals(app.resources.getString(R.string.live_online_people_count, 1), textOf(live.get(), R.id.textPeopleCount))
        // the duration and the calories keep a gap between them
        val counts = live.get().findViewById<View>(R.id.viewDurationCalorie)!!
        assertTrue(counts.findViewById<View>(R.id.textCalorie)!!.left > counts.findViewById<View>(R.id.textDuration)!!.right)

        live.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(3, menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewDpiList)!!.adapter!!.itemCount)
        menu.dismiss()
        live.pause().stop().destroy()
        detail.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePhonesPauseOfAReplayPausesItsTrainingAndKeepsTheScreen() {
        val detail = open("5d3f1a7c9e2b4a0012a1e002")
        ApiTestHost.await { textOf(detail.get(), R.id.textWorkoutName).takeIf { it.isNotEmpty() } }
        detail.get().findViewById<TextView>(R.id.textStart)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TvTrainingLiveActivity::class.java.name, intent.component!!.className)
        val live = Robolectric.buildActivity(TvTrainingLiveActivity::class.java, intent).setup()
        val training = TvLiveTrainViewModel.fromActivity(live.get())
        // the replay's training has started
        assertFalse(ApiTestHost.await { training.liveModeState.value })

        // what the phone's pause and resume call on the training page
        assertTrue(training.pause(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(live.get().isFinishing)
        assertTrue(training.resume(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(live.get().isFinishing)
        live.pause().stop().destroy()
        detail.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
