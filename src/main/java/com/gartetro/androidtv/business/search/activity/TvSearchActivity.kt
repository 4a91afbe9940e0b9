/*
 * A TvBaseActivity that hosts TvSearchFragment; start launches it without a bundle.
 */
package com.gartetro.androidtv.business.search.activity

import android.content.Context

import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.search.fragment.TvSearchFragment

import app.channel.launchActivity

class TvSearchActivity: TvBaseActivity() {

    override fun getFragmentClass(): Class<TvSearchFragment> {
        return TvSearchFragment::class.java
    }

    companion object {

        fun start(context: Context) {
            // Passes no bundle; the search state comes from SearchViewModel instead.
            launchActivity(context, TvSearchActivity::class.java)
        }

    }
}
