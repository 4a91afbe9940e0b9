/*
 * Hosts TvDataCenterFragment by returning its class from getFragmentClass, and reports the page
 * name "tv_page_data" through PageNameProvider. The companion start() opens this page from any
 * Context by passing the activity class to ActivityStarter.launch.
 */
package com.gartetro.androidtv.business.datacenter.activity

import android.content.Context
import app.marker.PageInfo
import app.marker.PageNameProvider
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.datacenter.fragment.TvDataCenterFragment

/**
 * Data center page hosting [TvDataCenterFragment]
 *
 */
class TvDataCenterActivity : TvBaseActivity(), PageNameProvider {
    override fun getPageInfo(): PageInfo {
        return PageInfo("tv_page_data")
    }

    override fun getFragmentClass(): Class<TvDataCenterFragment> {
        return TvDataCenterFragment::class.java
    }

    companion object {
        fun start(context: Context) {
            ActivityStarter.launch(context, TvDataCenterActivity::class.java)
        }
    }
}
