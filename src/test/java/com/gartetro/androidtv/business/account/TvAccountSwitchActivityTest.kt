package com.gartetro.androidtv.business.account

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.CustomHorizontalGridView
import app.api.ApiTestHost
import app.api.ServiceHub
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvAccountSwitchActivity
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import tv.account.manager.TvAccountManager

/**
 * The account switch screen with two users signed in on the TV: it lists both (the current one
 * marked) between the add and log-out cards; add opens the QR login, picking the other user
 * switches to it and closes the screen, and log out (confirmed) signs the current user out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvAccountSwitchActivityTest {

    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun qrLogin(userId: String) {
        val code = ServiceHub.accountService.getQRCodeData("account-switch-test").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, userId)
        TvAccountManager.loginWithQrCode(ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!)
        // the user's brief info lands on whichever account is current when it answers: a user
        // takes longer than that to scan the next code
        val scanned = System.currentTimeMillis()
        ApiTestHost.await { true.takeIf { System.currentTimeMillis() - scanned > 500 } }
    }

    /** Opens the screen as TvAccountSwitchActivity.launch does and returns its cards, in order. */
    private fun openCards(): List<View> {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(TvAccountSwitchActivity::class.java,
                Intent(app, TvAccountSwitchActivity::class.java)).setup()
        started.add(controller)
        val grid = controller.get().findViewById<CustomHorizontalGridView>(R.id.viewItemList)!!
        val count = ApiTestHost.await { grid.adapter?.itemCount?.takeIf { it > 0 } }
        // the row scrolls as the remote moves along it
        return (0 until count).map { position ->
            grid.setSelectedPosition(position)
            ApiTestHost.await { grid.findViewHolderForAdapterPosition(position)?.itemView }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun listsTheAccountsAddsSwitchesAndLogsOut() {
        val server = ApiTestHost.start()
        ApiTestHost.token = { TvAccountManager.getStoredAccountName().ifEmpty { null } }
        val app = RuntimeEnvironment.getApplication()
        // What the start-up does before the screen's tracking events are recorded.
        ApiTestHost.startAnalytics()
        val first = server.seedUserId(0)
        val second = server.seedUserId(1)
        qrLogin(first)
        qrLogin(second)
        val names = listOf(first, second).associateWith { ServiceHub.accountService.getUserBriefInfo(it).execute().body()!!.data!!.username }

        var cards = openCards()
        val labels = cards.map { texts(it) }
        assertEquals(listOf(app.getString(R.string.tv_account_add)), labels.first())
        assertEquals(listOf(app.getString(R.string.tv_account_logout)), labels.last())
        assertTrue(labels.contains(listOf(names[second], app.getString(R.string.tv_account_current))))
        assertTrue(labels.contains(listOf(names[first])))
        // the tip under the cards lies on the screen
        val tip = started.last().get().findViewById<View>(R.id.textXiaomiTip)!!
        assertTrue(tip.getGlobalVisibleRect(Rect()) && tip.bottom <= (tip.parent as View).height)

        cards.first().performClick()
        assertEquals(TvLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        cards[labels.indexOf(listOf(names[first]))].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, TvAccountManager.getCurrentUserId())
        assertTrue(started.last().get().isFinishing)

        cards = openCards()
        cards.last().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textPositive)!!.performClick()
        ApiTestHost.await { started.last().get().isFinishing.takeIf { it } }
        assertFalse(TvAccountManager.isLoggedIn())
        assertFalse(TvAccountManager.getAccountIds().contains(first))
        assertTrue(TvAccountManager.getAccountIds().contains(second))
    }
}
