/*
 * Opens a screen hosting TvKirinGuideFragment; start launches it through ActivityStarter with no
 * extras, and getFragmentClass names the fragment it hosts.
 */
package com.gartetro.androidtv.business.obvetor.activity

import android.content.Context
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.obvetor.fragment.TvKirinGuideFragment

class TvKirinGuideActivity : TvBaseActivity() {
    companion object {
        fun start(context : Context) {
            ActivityStarter.start(context, TvKirinGuideActivity::class.java, null)
        }
    }

    override fun getFragmentClass(): Class<TvKirinGuideFragment> {
        return TvKirinGuideFragment::class.java
    }

}
