/*
 * Hosts the more-settings fragment and can be opened two ways: start for a plain launch, or
 * startForResult, which marks the intent so that the activity reports RESULT_OK when it closes.
 */
package com.gartetro.androidtv.business.settings.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.settings.fragment.TvSettingsMoreFragment

class TvSettingsMoreActivity : TvBaseActivity() {
    companion object {
        private const val INTENT_KEY_NEED_SET_RESULT = "INTENT_KEY_NEED_SET_RESULT"

        fun start(context: Context) {
            ActivityStarter.start(context, TvSettingsMoreActivity::class.java)
        }

        fun startForResult(activity: Activity) {
            val bundle = Bundle()
            bundle.putBoolean(INTENT_KEY_NEED_SET_RESULT, true)

            // The caller's onActivityResult receives this request code.
            ActivityStarter.startForResult(activity, TvSettingsMoreActivity::class.java, bundle, 10103)
        }
    }

    override fun finish() {
        // The flag defaults to false, so a launch through start finishes without a result; the
        // result is set before super.finish so that it is delivered.
        if (intent.getBooleanExtra(INTENT_KEY_NEED_SET_RESULT, false)) {
            setResult(Activity.RESULT_OK)
        }

        super.finish()
    }

    override fun getFragmentClass() = TvSettingsMoreFragment::class.java
}
