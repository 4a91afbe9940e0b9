/*
 * Invisible activity that passes the launching intent's data URI to SchemeRouter and finishes when
 * routing fails. A pause flag makes it finish when the user later comes back to it.
 */
package com.gartetro.androidtv.business.splash.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.scheme.core.SchemeRouter

class TvBlankActivity : Activity() {

    private var paused = false

    private fun handleIntent(intent: Intent?) {
        // A missing intent or data URI is routed as an empty string.
        val intentData = intent?.data?.toString() ?: ""
        if (!SchemeRouter.route(this, intentData)) {
            finish()
        }
        // onNewIntent runs before onResume, so clearing the flag here stops a freshly routed
        // intent from finishing the activity at once.
        paused = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LinearLayout(this)
        contentView.layoutParams = LinearLayout.LayoutParams(-1, -1)
        contentView.setBackgroundColor(0x00000000)
        setContentView(contentView)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            finish()
        }
    }
}
