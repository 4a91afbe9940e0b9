/*
 * Shows the loading fragment full screen and keeps the currently shown instance in a static field
 * so other code can close it.
 */
package com.gartetro.androidtv.business.obvetor.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.obvetor.fragment.TvFullScreenLoadingFragment

class TvFullScreenLoadingActivity: TvBaseActivity() {

    companion object {
        // 当前正在显示的实例，供外部关闭
        private var instance : TvFullScreenLoadingActivity? = null

        fun start(context: Context) {
            ActivityStarter.start(context, TvFullScreenLoadingActivity::class.java, null)
        }

        /**
         * Does nothing when no instance is held, and clears the field so a later call cannot
         * finish the same activity again.
         */
        fun finishRunningInstance() {
            instance?.finish()
            instance = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
    }

    /**
     * Leaving the foreground ends the activity; the field is cleared only while it still points
     * here, so a newer instance that already set it is kept.
     */
    override fun onStop() {
        super.onStop()
        finish()
        if (instance === this) instance = null
    }
    override fun getFragmentClass(): Class<TvFullScreenLoadingFragment> {
        return TvFullScreenLoadingFragment::class.java
    }
}
