/*
 * Opens the feedback screen: start launches this activity through ActivityStarter, and the base
 * activity hosts the fragment class that getFragmentClass returns.
 */
package com.gartetro.androidtv.business.settings.activity

import android.content.Context
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.settings.fragment.TvSettingsFeedbackFragment

class TvSettingsFeedbackActivity : TvBaseActivity() {
    companion object {
        fun start(context: Context) {
            ActivityStarter.start(context, TvSettingsFeedbackActivity::class.java)
        }
    }

    override fun getFragmentClass() = TvSettingsFeedbackFragment::class.java
}
