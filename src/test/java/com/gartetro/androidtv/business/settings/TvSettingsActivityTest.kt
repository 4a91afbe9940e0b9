/*
 * Exercises the settings dashboard and the screens it opens under Robolectric against ApiTestHost.
 * startUp makes the host's token the stored account name, or null when none is stored, and starts
 * analytics. Every screen built through open is recorded in started, and closeScreens destroys
 * them newest first, then drains the main looper. click and open assert that a click started
 * exactly the expected activity. Player checks read the decode and render modes straight from
 * PlayerCore. checked treats an option as picked when it has a right-hand compound drawable.
 */
package com.gartetro.androidtv.business.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.ApiTestHost
import app.api.HostManager
import app.api.ServiceHub
import app.player.PlayerCore
import app.prefs.provider.PreferenceProviders
import com.gartetro.keep.data.model.androidtv.TvBgMusicSwitchType
import kotlinx.coroutines.runBlocking
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvAccountSwitchActivity
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsAboutActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsFeedbackActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsMoreActivity
import com.gartetro.androidtv.business.settings.activity.TvSettingsPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tv.account.manager.TvAccountManager

/** The settings dashboard (visitor and logged in) and the screens its entries open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvSettingsActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in the order they were opened; closeScreens walks the list backwards, so screens
     * opened over others are destroyed first.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun startUp() {
        ApiTestHost.start()
        // ifEmpty maps an empty stored name to null, so a visitor supplies no token.
        ApiTestHost.token = { TvAccountManager.getStoredAccountName().ifEmpty { null } }
        // What the start-up does before the screens' tracking events are recorded.
        ApiTestHost.startAnalytics()
    }

    @After
    fun closeScreens() {
        started.reversed().forEach { it.pause().stop().destroy() }
        // Runs callbacks posted during destruction before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // Fails at once when a click started a different screen than the caller named; for an
        // implicit intent component is null and the !! throws.
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        started.add(controller)
        // Runs work the screen posted during setup before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Clicks the view and opens the activity the click started. */
    private fun <T : Activity> click(view: View, type: Class<T>): T {
        view.performClick()
        // nextStartedActivity takes the intent off the application's queue, so each started screen
        // is consumed once.
        return open(type, shadowOf(app).nextStartedActivity)
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // The idle lets a posted toast appear first; the result is null when ToastUtils shows no
        // toast.
        return ToastUtils.ToastManager.INSTANCE.toastView?.text?.toString()
    }

    /**
     * Index 2 of compoundDrawables is the right-hand drawable: a picked option carries a mark
     * there and an unpicked one carries none.
     */
    private fun checked(view: TextView) = view.compoundDrawables[2] != null

    @Test
    fun visitorDashboardOpensLoginMoreSettingsPlayerAboutAndFeedback() {
        // the account manager keeps earlier tests' logins in memory for the whole JVM
        if (TvAccountManager.isLoggedIn()) runBlocking { TvAccountManager.logout() }
        val settings = open(TvSettingsActivity::class.java)
        ApiTestHost.await { settings.findViewById<View>(R.id.viewSettingsVisitor)!!.takeIf { it.isShown } }
        assertFalse(settings.findViewById<View>(R.id.viewSettingsNormal)!!.isShown)
        // log in: the QR login, or the account switch while other accounts are stored
        settings.findViewById<View>(R.id.textLogin)!!.performClick()
        val login = if (TvAccountManager.getAccountList().isEmpty()) TvLoginActivity::class else TvAccountSwitchActivity::class
        // Only the target's class is checked; that screen is never built.
        assertEquals(login.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // More settings: background music and recommendations are stored as picked
        val more = click(settings.findViewById(R.id.textSetting)!!, TvSettingsMoreActivity::class.java)
        val weak = more.findViewById<TextView>(R.id.textWeak)!!
        weak.performClick()
        assertEquals(TvBgMusicSwitchType.WEAK, PreferenceProviders.instance.tvDataProvider.bgMusicSwitchType)
        assertTrue(checked(weak) && !checked(more.findViewById(R.id.textNormal)!!))
        more.findViewById<TextView>(R.id.textClose)!!.performClick()
        assertTrue(checked(more.findViewById(R.id.textClose)!!) && !checked(more.findViewById(R.id.textOpen)!!))
        // single() also fails unless the map holds exactly one entry, so closing recommendations
        // stores one flag.
        assertEquals(true, PreferenceProviders.instance.deleteWhenLogoutDataProvider.recommendClosedMap!!.values.single())

        // Player settings: the picked decoder and renderer reach the player core; restore resets both
        val player = click(more.findViewById(R.id.textSettingsPlayerEntry)!!, TvSettingsPlayerActivity::class.java)
        player.findViewById<TextView>(R.id.textDecodeSoftware)!!.performClick()
        player.findViewById<TextView>(R.id.textRenderTexture)!!.performClick()
        // In this test, software decoding and texture rendering both come out as mode 2. Restore
        // sets both back to 0, which shows as the auto option checked.
        assertEquals(2 to 2, PlayerCore.getDecodeMode() to PlayerCore.getRenderMode())
        assertTrue(checked(player.findViewById(R.id.textDecodeSoftware)!!))
        player.findViewById<TextView>(R.id.textRestoreDefault)!!.performClick()
        assertEquals(0 to 0, PlayerCore.getDecodeMode() to PlayerCore.getRenderMode())
        assertTrue(checked(player.findViewById(R.id.textDecodeAuto)!!) && !checked(player.findViewById(R.id.textDecodeSoftware)!!))

        // Opened from the dashboard while More and Player are still alive; every screen stays in
        // started until closeScreens.
        val about = click(settings.findViewById(R.id.textAbout)!!, TvSettingsAboutActivity::class.java)
        // The expected label is built from the installed package's versionName, so the check
        // follows whatever version the build sets.
        assertEquals(app.getString(R.string.tv_about_version, app.packageManager.getPackageInfo(app.packageName, 0).versionName),
                about.findViewById<TextView>(R.id.textVersion)!!.text.toString())
        val qr = about.findViewById<android.widget.ImageView>(R.id.imageQRDownload)!!
        assertNotNull(qr.drawable)
        // the code is drawn inside a light margin, where a phone's camera finds it
        val code = RectF(qr.drawable.bounds).also { qr.imageMatrix.mapRect(it) }
        assertTrue(code.left + qr.paddingLeft > 0 && code.top + qr.paddingTop > 0)
        val feedback = click(settings.findViewById(R.id.textFeedback)!!, TvSettingsFeedbackActivity::class.java)
        assertNotNull(feedback.findViewById<android.widget.ImageView>(R.id.imageQRFeedback)!!.drawable)
    }

    @Test
    @Config(qualifiers = TV)
    fun loggedInDashboardShowsTheUserAndOpensTheAccountSwitch() {
        val server = ApiTestHost.server
        // Login as the QR flow runs it: ask for a code, have the server mark it scanned by the
        // first seed user, then fetch its status with the code's token and log in with that data.
        val code = ServiceHub.accountService.getQRCodeData("settings-test").execute().body()!!.data!!
        server.scanQrCode(code.code, server.seedUserId(0))
        TvAccountManager.loginWithQrCode(ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!)
        // The nickname is filled in after login, so the test waits until the user info provider
        // holds a non-empty one.
        val nickname = ApiTestHost.await { PreferenceProviders.instance.userInfoDataProvider.nickname?.takeIf { it.isNotEmpty() } }

        val settings = open(TvSettingsActivity::class.java)
        ApiTestHost.await { settings.findViewById<View>(R.id.viewSettingsNormal)!!.takeIf { it.isShown } }
        assertFalse(settings.findViewById<View>(R.id.viewSettingsVisitor)!!.isShown)
        // the user's stats from the stand-in's best record
        ApiTestHost.await { settings.findViewById<TextView>(R.id.textMinute)!!.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(nickname, settings.findViewById<TextView>(R.id.textUsername)!!.text.toString())
        // the entries' row lies on the screen
        val about = settings.findViewById<View>(R.id.textAbout)!!
        val shown = Rect()
        // getGlobalVisibleRect is false when nothing is visible; a visible part as wide and as
        // tall as the view means none of it is clipped.
        assertTrue(about.getGlobalVisibleRect(shown) && shown.width() == about.width && shown.height() == about.height)
        settings.findViewById<View>(R.id.textSwitchAccount)!!.performClick()
        assertEquals(TvAccountSwitchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the hidden host switch names the current host and stores the picked one for the next start
        val standIn = PreferenceProviders.getSystemDataProvider().debugHost
        // standIn holds the host stored before the click, so the finally block can put it back.
        // texts walks the dialog's whole view tree to find the current API host.
        settings.findViewById<View>(R.id.textDebug)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).any { it.contains(HostManager.INSTANCE.getApiHost()) })
        // After the positive click the same dialog stays up with a new button label, the stored
        // host is named release, and the success toast shows.
        dialog.findViewById<TextView>(R.id.textPositive)!!.performClick()
        try {
            assertEquals(app.getString(R.string.btn_switch_to_production), dialog.findViewById<TextView>(R.id.textPositive)!!.text.toString())
            assertEquals("release", PreferenceProviders.getSystemDataProvider().debugHost!!.name)
            assertEquals(app.getString(R.string.debug_host_switch_success), toast())
        } finally {
            // the stored host outlives this test in the JVM: the other tests use the stand-in's
            PreferenceProviders.getSystemDataProvider().saveDebugHost(standIn)
        }
    }

    /** On the TV screen, the More settings titles break between words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = TV)
    fun moreSettingsTitlesBreakBetweenWords() {
        // Native graphics mode measures real glyphs, so the title's line breaks come from actual
        // text widths.
        val title = open(TvSettingsMoreActivity::class.java).findViewById<TextView>(R.id.viewRecommendTitle)!!
        // Each line after the first must start right after a space, so no word is split; a
        // one-line title passes because the range is empty.
        assertTrue((1 until title.layout.lineCount).all { title.text[title.layout.getLineStart(it) - 1] == ' ' })
    }

    /**
     * The detect wizard tries the current setting, then the other decoder/renderer pairs one at a
     * time: a "yes" keeps the pair on screen, "no" to every pair restores the setting it began with.
     */
    @Test
    fun playerDetectKeepsTheConfirmedPairOrRestoresTheStartingOne() {
        val player = open(TvSettingsPlayerActivity::class.java)
        val question = player.findViewById<TextView>(R.id.textDetectQuestion)!!
        player.findViewById<View>(R.id.textDetectStart)!!.performClick()
        // Questions are numbered out of four, with the starting setting asked first.
        assertEquals(app.getString(R.string.app_tv_setting_player_detect_question, 1, 4), question.text.toString())
        player.findViewById<View>(R.id.textDetectNo)!!.performClick()
        assertEquals(app.getString(R.string.app_tv_setting_player_detect_question, 2, 4), question.text.toString())
        // The manual options stay disabled while a pair is on trial.
        assertFalse(player.findViewById<View>(R.id.textDecodeAuto)!!.isEnabled)
        player.findViewById<View>(R.id.textDetectYes)!!.performClick()
        assertEquals(2 to 1, PlayerCore.getDecodeMode() to PlayerCore.getRenderMode())
        assertEquals(app.getString(R.string.app_tv_setting_player_detect_success), toast())
        assertFalse(question.isShown)

        player.findViewById<View>(R.id.textDetectStart)!!.performClick()
        // the pairs left to try after the starting one: (1, 2) and (2, 2)
        repeat(2) { player.findViewById<View>(R.id.textDetectNo)!!.performClick() }
        assertEquals(2 to 2, PlayerCore.getDecodeMode() to PlayerCore.getRenderMode())
        player.findViewById<View>(R.id.textDetectNo)!!.performClick()
        // A no on the last pair ends the run and brings back the pair from before it, the (2, 1)
        // kept by the first run's yes, along with the failure toast.
        assertEquals(2 to 1, PlayerCore.getDecodeMode() to PlayerCore.getRenderMode())
        assertEquals(app.getString(R.string.app_tv_setting_player_detect_failed), toast())
        // After a failed run the player container is left with no child.
        assertNull(player.findViewById<android.widget.FrameLayout>(R.id.containerPlayer)!!.getChildAt(0))
    }

    /** The player settings page still takes picks once its view is made again. */
    @Test
    fun playerOptionsWorkWhenTheViewIsMadeAgain() {
        val player = open(TvSettingsPlayerActivity::class.java)
        val fragments = player.supportFragmentManager
        val fragment = player.currentFragment!!
        // Detach with commitNow destroys the fragment's view at once, and attach inflates a new
        // one; the fragment instance survives, so the clicks below land on the new views.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        val hardware = player.findViewById<TextView>(R.id.textDecodeHardware)!!
        hardware.performClick()
        assertEquals(1, PlayerCore.getDecodeMode())
        assertTrue(checked(hardware) && !checked(player.findViewById(R.id.textDecodeAuto)!!))
    }

    companion object {
        /**
         * Qualifiers for a landscape 960 by 540 dp television screen at xhdpi.
         */
        const val TV = "w960dp-h540dp-land-television-xhdpi"
    }

    /**
     * Collects every TextView's text under view, depth first; other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
