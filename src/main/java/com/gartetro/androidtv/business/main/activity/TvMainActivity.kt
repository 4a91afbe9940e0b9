/*
 * Hosts TvMainFragment as its screen and offers a launcher that puts an optional page type into a
 * bundle before starting the activity.
 */
package com.gartetro.androidtv.business.main.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import app.marker.Marker
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.main.fragment.TvMainFragment
import tv.browse.label.TvPageType

class TvMainActivity : TvBaseActivity(), Marker {

    override fun getFragmentClass(): Class<TvMainFragment> {
        return TvMainFragment::class.java
    }

    companion object Launcher {
        fun start(context: Context, pageType: TvPageType? = null) {
            val bundle = Bundle()
            // The entry is written even when pageType is null, so the key is always present.
            bundle.putSerializable("INTENT_KEY_NAVIGATE_PAGE", pageType)
            ActivityStarter.start(context, TvMainActivity::class.java, bundle)
        }
    }
}
