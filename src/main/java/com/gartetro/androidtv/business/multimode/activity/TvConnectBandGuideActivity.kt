/*
 * Hosts the connect-band guide screen: TvBaseActivity is told to show TvConnectBandGuideFragment,
 * and the companion start method opens this activity through ActivityStarter with no extras.
 */
package com.gartetro.androidtv.business.multimode.activity

import android.content.Context
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.multimode.fragment.TvConnectBandGuideFragment
import app.channel.ActivityStarter

class TvConnectBandGuideActivity : TvBaseActivity() {
    override fun getFragmentClass(): Class<TvConnectBandGuideFragment> {
        return TvConnectBandGuideFragment::class.java
    }

    companion object {
        fun start(context: Context) {
            ActivityStarter.start(context, TvConnectBandGuideActivity::class.java)
        }
    }
}
