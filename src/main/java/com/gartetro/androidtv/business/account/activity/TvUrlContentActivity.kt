/*
 * Activity that hosts TvUrlContentFragment and passes it a URL.
 */
package com.gartetro.androidtv.business.account.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.account.fragment.TvUrlContentFragment

/**
 * Package：com.gartetro.androidtv.business.account.activity
 * Description：根据 Url 加载页面内容
 */
class TvUrlContentActivity : TvBaseActivity() {

    companion object Launcher {

        fun launch(context: Context, url: String) {
            val bundle = Bundle().apply {
                // The URL travels as an intent extra, which TvBaseActivity.onCreate passes to the
                // fragment as its arguments.
                putString("INTENT_KEY_URL", url)
            }
            ActivityStarter.start(context, TvUrlContentActivity::class.java, bundle)
        }
    }

    override fun getFragmentClass() = TvUrlContentFragment::class.java
}
