/*
 * Hosts the puncheur workout summary screen. The activity supplies TvPuncheurLogSummaryFragment as
 * its content, and the companion builds the launch extras from a WorkoutRecord.
 */
package com.gartetro.androidtv.business.puncheur.activity

import android.content.Context
import android.content.Intent

import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.puncheur.fragment.TvPuncheurLogSummaryFragment

import platform.core.business.device.puncheur.record.WorkoutRecord
import app.channel.ActivityStarter as ActivityLauncher

class TvPuncheurLogSummaryActivity : TvBaseActivity() {
    override fun getFragmentClass(): Class<TvPuncheurLogSummaryFragment> = TvPuncheurLogSummaryFragment::class.java

    companion object {
        fun launchSummary(
            context: Context,
            summaryParams: WorkoutRecord
        ) {
            // The empty Intent only builds a bundle. ActivityLauncher receives its extras: the
            // record under "summary_params" and "new" set to true.
            val intent = Intent()
                .putExtra("summary_params", summaryParams)
                .putExtra("new", true)
            ActivityLauncher.start(
                context,
                TvPuncheurLogSummaryActivity::class.java,
                intent.extras
            )
        }
    }
}
