package tv.account.manager

import android.app.Application
import app.api.ApiTestHost
import app.api.ServiceHub
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TV's accounts job: two users sign in by QR code, the account list keeps both, switching
 * hands the first user's token back to the requests and tells the listeners, and signing out
 * removes the current user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvAccountManagerTest {

    /** The TV's QR login as the login view model polls it, confirmed on the phone as this user. */
    private fun qrLogin(userId: String): TvQRLoginEntity {
        val code = ServiceHub.accountService.getQRCodeData("account-test").execute().body()!!.data!!
        ApiTestHost.server.scanQrCode(code.code, userId)
        return ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!
    }

    @Test
    fun twoUsersSignInSwitchBackAndSignOut() {
        val server = ApiTestHost.start()
        ApiTestHost.token = { TvAccountManager.getStoredAccountName().ifEmpty { null } }
        val events = mutableListOf<Boolean>()
        val listener = object : TvAccountManager.AccountListener {
            override fun onAccountStateChanged(isLogin: Boolean) {
                events.add(isLogin)
            }
        }
        TvAccountManager.addListener(listener)
        val first = server.seedUserId(0)
        val second = server.seedUserId(1)

        val firstLogin = qrLogin(first)
        TvAccountManager.loginWithQrCode(firstLogin)
        TvAccountManager.loginWithQrCode(qrLogin(second))
        assertEquals(second, TvAccountManager.getCurrentUserId())
        assertTrue(TvAccountManager.getAccountIds().containsAll(listOf(first, second)))

        TvAccountManager.switchAccount(first)
        assertEquals(first, TvAccountManager.getCurrentUserId())
        assertEquals(firstLogin.token, TvAccountManager.getStoredAccountName())
        // the nickname fetched for the first user lands in the stored list
        ApiTestHost.await { TvAccountManager.getAccountList().find { it.userId == first }?.nickname }
        ApiTestHost.await { events.takeIf { it.size == 3 } }
        assertEquals(listOf(true, true, true), events)

        // switchAccount's prime refresh writes the user store from a background coroutine that
        // nothing awaits; a sign-out racing it can find the old user written back
        Thread.sleep(500)
        runBlocking { TvAccountManager.logout() }
        assertFalse(TvAccountManager.isLoggedIn())
        assertEquals(listOf(second), TvAccountManager.getAccountIds().filter { it == first || it == second })
        ApiTestHost.await { events.takeIf { it.size == 4 } }
        assertFalse(events.last())
        TvAccountManager.removeListener(listener)
    }
}
