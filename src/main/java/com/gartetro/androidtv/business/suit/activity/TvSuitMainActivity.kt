/*
 * Hosts the suit main fragment; its Launcher starts the activity with a suit id placed in a
 * bundle.
 */
package com.gartetro.androidtv.business.suit.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.suit.fragment.TvSuitMainFragment

class TvSuitMainActivity : TvBaseActivity() {

    override fun getFragmentClass(): Class<TvSuitMainFragment> {
        return TvSuitMainFragment::class.java
    }

    companion object Launcher {
        fun start(context: Context, suitId: String) {
            val bundle = Bundle()
            // This key carries the suit id inside the bundle given to ActivityStarter.
            bundle.putString("INTENT_KEY_SUIT_ID", suitId)
            ActivityStarter.start(context, TvSuitMainActivity::class.java, bundle)
        }
    }
}
