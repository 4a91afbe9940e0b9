/*
 * Account switch activity that hosts TvAccountSwitchFragment and can be started without extras.
 */
package com.gartetro.androidtv.business.account.activity

import android.content.Context
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.account.fragment.TvAccountSwitchFragment

/**
 * Package：com.gartetro.androidtv.business.account.activity
 * Description：账号切换页
 */
class TvAccountSwitchActivity : TvBaseActivity() {

    companion object Launcher {

        fun launch(context: Context) {
            // No bundle is passed, so no URL or flag reaches the fragment.
            ActivityStarter.start(context, TvAccountSwitchActivity::class.java)
        }
    }

    override fun getFragmentClass() = TvAccountSwitchFragment::class.java
}
