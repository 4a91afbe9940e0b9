/*
 * Hosts the main settings fragment and describes the page through PageNameProvider, launched by
 * start through ActivityStarter.
 */
package com.gartetro.androidtv.business.settings.activity

import android.content.Context
import app.util4.AppResources
import app.marker.PageInfo
import app.marker.PageNameProvider
import tv.account.manager.TvAccountManager
import app.channel.ActivityStarter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.settings.fragment.TvSettingsFragment

class TvSettingsActivity : TvBaseActivity(), PageNameProvider {

    /**
     * The map is built again on each call, so the tab label and the account's login status text
     * reflect the moment of the call, while the page name passed to PageInfo is a fixed string.
     */
    override fun getPageInfo(): PageInfo {
        val info = mapOf(
            "tab" to AppResources.getString(R.string.tv_settings),
            "membership_status" to TvAccountManager.getLoginStatusText()
        )
        return PageInfo("tv_page_dashboard", info)
    }

    companion object {
        fun start(context: Context) {
            ActivityStarter.start(context, TvSettingsActivity::class.java)
        }
    }

    override fun getFragmentClass() = TvSettingsFragment::class.java
}
