/*
 * Hosts one of four summary fragments and offers three companion entry points that start it.
 * launch passes the id of an existing training log, while launchWithPlan and launchLive pass the
 * training data to send, together with either a plan or a live course. Every launcher writes the
 * multi flag. getFragmentClass reads the log id and that flag back to choose between upload and
 * display, and between single and multi.
 */
package com.gartetro.androidtv.business.summary.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.marker.Marker
import app.util4.ToastUtils
import tv.datacenter.log.mapper.LogIdUtils
import app.channel.ActivityStarter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.summary.fragment.TvLogMultiSummaryDisplayFragment
import com.gartetro.androidtv.business.summary.fragment.TvLogMultiSummaryUploadFragment
import com.gartetro.androidtv.business.summary.fragment.TvLogSummaryDisplayFragment
import com.gartetro.androidtv.business.summary.fragment.TvLogSummaryUploadFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * Summary Activity
 *
 */
class TvLogSummaryActivity : TvBaseActivity(), Marker {
    override fun getFragmentClass(): Class<out Fragment> {
        val logId = intent.getStringExtra(INTENT_KEY_LOG_ID)
        // A missing or empty id means the activity was started by launchWithPlan or launchLive,
        // neither of which puts an id, so an upload fragment is chosen.
        val uploadLog = logId.isNullOrEmpty()
        val multi = intent.getBooleanExtra(INTENT_KEY_IS_MULTI, false)

        // For example, launchLive with two log entries leaves no id and sets multi to true, which
        // selects TvLogMultiSummaryUploadFragment.
        return if (uploadLog) {
            if (multi) TvLogMultiSummaryUploadFragment::class.java else TvLogSummaryUploadFragment::class.java
        } else {
            if (multi) TvLogMultiSummaryDisplayFragment::class.java else TvLogSummaryDisplayFragment::class.java
        }
    }

    companion object {

        /**
         * These keys link the launchers to getFragmentClass. The plan, live course, live flag and
         * send data extras are written here but are not read within this class.
         */
        private const val INTENT_KEY_LOG_ID = "INTENT_KEY_LOG_ID"
        private const val INTENT_KEY_PLAN = "INTENT_KEY_PLAN"
        private const val INTENT_KEY_LIVE_COURSE = "INTENT_KEY_LIVE_COURSE"
        private const val INTENT_KEY_IS_LIVE = "INTENT_KEY_IS_LIVE"
        private const val INTENT_KEY_SEND_LOG_DATA = "INTENT_KEY_SEND_LOG_DATA"
        private const val INTENT_KEY_IS_MULTI = "INTENT_KEY_IS_MULTI"

        fun launch(context: Context, logId: String, multi: Boolean = false) {
            // An id that LogIdUtils does not accept as a training log id shows an error toast and
            // starts nothing.
            if (!LogIdUtils.isTrainingLogId(logId)) {
                ToastUtils.showResText(R.string.tc_plan_log_data_error)
                return
            }
            val bundle = Bundle().apply {
                putString(INTENT_KEY_LOG_ID, logId)
                putBoolean(INTENT_KEY_IS_MULTI, multi)
            }
            ActivityStarter.start(context, TvLogSummaryActivity::class.java, bundle = bundle)
        }

        fun launchWithPlan(context: Context, logList: List<TrainingSendLogData>, planData: CollectionPlanEntity) {
            val bundle = Bundle().apply {
                // The entries are copied into an ArrayList because putSerializable needs a
                // Serializable value, and the List interface does not guarantee one.
                val list = ArrayList<TrainingSendLogData>()
                list.addAll(logList)
                putSerializable(INTENT_KEY_SEND_LOG_DATA, list)
                putSerializable(INTENT_KEY_PLAN, planData)
                putBoolean(INTENT_KEY_IS_LIVE, false)
                // Multi is true only for two or more entries. Both an empty list and a single
                // entry give false.
                putBoolean(INTENT_KEY_IS_MULTI, logList.size > 1)
            }
            ActivityStarter.start(context, TvLogSummaryActivity::class.java, bundle = bundle)
        }

        /**
         * Works like launchWithPlan, except that the live course replaces the plan and the live
         * flag is set to true.
         */
        fun launchLive(context: Context, logList: List<TrainingSendLogData>, ixbeVexData: KeepLiveConfigEntity.CourseInfo) {
            val bundle = Bundle().apply {
                val list = ArrayList<TrainingSendLogData>()
                list.addAll(logList)
                putSerializable(INTENT_KEY_SEND_LOG_DATA, list)
                putSerializable(INTENT_KEY_LIVE_COURSE, ixbeVexData)
                putBoolean(INTENT_KEY_IS_LIVE, true)
                putBoolean(INTENT_KEY_IS_MULTI, logList.size > 1)
            }
            ActivityStarter.start(context, TvLogSummaryActivity::class.java, bundle = bundle)
        }
    }
}
