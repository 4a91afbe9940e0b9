/*
 * Login activity that picks a login fragment based on the device, then ends with a result. On
 * success it disconnects all devices and can start the main screen. Each launcher sets
 * INTENT_KEY_NEED_LAUNCH_MAIN, which decides whether a successful login opens TvMainActivity or
 * only returns a result.
 */
package com.gartetro.androidtv.business.account.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.marker.PageInfo
import app.marker.PageNameProvider
import tv.login.track.TvLoginTracker
import app.device.manager.ManagerProvider
import app.channel.ActivityStarter
import app.diagnose.isXiaomi
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.account.fragment.TvLoginFragment
import com.gartetro.androidtv.business.account.fragment.TvXiaomiLoginFragment
import com.gartetro.androidtv.business.main.activity.TvMainActivity

class TvLoginActivity : TvBaseActivity(), PageNameProvider {

    /**
     * Evaluated once, in TvBaseActivity.onCreate, to choose the fragment.
     */
    override fun getFragmentClass(): Class<out Fragment> =
        if (isXiaomi()) TvXiaomiLoginFragment::class.java else TvLoginFragment::class.java

    fun finishWithResult(isSuccess: Boolean) {
        if (isSuccess) {
            ManagerProvider.getDeviceManager().disconnectAll()
        }
        // A missing extra counts as false, so a success without the flag only returns a result.
        if (isSuccess && intent.getBooleanExtra("INTENT_KEY_NEED_LAUNCH_MAIN", false)) {
            TvMainActivity.start(this)
        }
        // RESULT_OK on success, otherwise RESULT_CANCELED.
        setResult(if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()

        if (!isSuccess) {
            // Still runs after finish(), because finish() only schedules the close. A failure is
            // tracked with two empty strings.
            TvLoginTracker.trackLogin("", "")
        }
    }

    /**
     * Names this page "tv_page_login".
     */
    override fun getPageInfo() = PageInfo("tv_page_login")

    companion object Launcher {

        // Returns the companion object itself.
        val launcher get() = this

        fun start(context: Context) = launch(context)

        fun launch(context: Context) {
            val bundle = Bundle().apply {
                putBoolean("INTENT_KEY_NEED_LAUNCH_MAIN", true)
            }
            ActivityStarter.start(context, TvLoginActivity::class.java, bundle)
        }

        // Adds INTENT_KEY_IS_LOGIN_UNFINISHED. In finishWithResult, only
        // INTENT_KEY_NEED_LAUNCH_MAIN is read.
        fun launchUnfinished(context: Context) {
            val bundle = Bundle().apply {
                putBoolean("INTENT_KEY_NEED_LAUNCH_MAIN", true)
                putBoolean("INTENT_KEY_IS_LOGIN_UNFINISHED", true)
            }
            ActivityStarter.start(context, TvLoginActivity::class.java, bundle)
        }

        // The caller gets RESULT_OK or RESULT_CANCELED with request code 10101, and the main
        // screen is never started from here.
        fun launchForResult(activity: Activity) {
            val bundle = Bundle().apply {
                putBoolean("INTENT_KEY_NEED_LAUNCH_MAIN", false)
            }
            ActivityStarter.startForResult(
                activity,
                TvLoginActivity::class.java,
                bundle,
                10101
            )
        }
    }
}
