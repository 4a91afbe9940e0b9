/*
 * TV activity that shows SimpleWebViewFragment and opens it on a given URL.
 */
package com.gartetro.androidtv.base.webview

import android.content.Context
import androidx.core.os.bundleOf
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity

class SimpleWebViewActivity : TvBaseActivity() {

    companion object launcher {

        /**
         * Returns the companion object itself.
         */
        val launcher get() = this

        /**
         * The extra key must match the one SimpleWebViewFragment reads, because TvBaseActivity
         * hands these extras to the fragment as its arguments.
         */
        fun launch(context: Context, url: String) {
            ActivityStarter.start(
                    context,
                    SimpleWebViewActivity::class.java,
                    bundleOf("ARGUMENT_WEB_VIEW_URL" to url)
            )
        }
    }

    override fun getFragmentClass() = SimpleWebViewFragment::class.java
}
