/*
 * Starts a TvBaseActivity that hosts ProtocolWebViewFragment and passes the requested protocol tag
 * in the launch bundle for the fragment to read.
 */
package com.gartetro.androidtv.business.protocol.activity

import android.content.Context

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.protocol.fragment.ProtocolWebViewFragment

import app.channel.launchActivity

class ProtocolWebViewActivity : TvBaseActivity() {

    override fun getFragmentClass(): Class<out Fragment> {
        return ProtocolWebViewFragment::class.java
    }

    companion object {

        /**
         * Yields the companion itself, so launcher.launch is the same call as launch.
         */
        val launcher get() = this

        /**
         * The key must match the one the fragment reads.
         */
        fun launch(context: Context, tag: String) {
            launchActivity(
                        context, ProtocolWebViewActivity::class.java, bundleOf("protocol_tag" to tag))
        }

    }
}
