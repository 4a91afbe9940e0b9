package com.gartetro.androidtv.business.detail.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.detail.fragment.TvWorkoutDetailFragment

/**
 * A plan's detail page: cover, description, steps and the start buttons. The extras are the ones
 * TvWorkoutDetailViewModel.readArguments reads.
 */
class TvWorkoutDetailActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvWorkoutDetailFragment::class.java

    companion object {
        val launcher get() = this

        /** [source] names the entry (a row, "schema", "suit"); a suit's plan gives its day too. */
        fun start(context: Context, planId: String, source: String, suitId: String? = null, suitDayIndex: Int = 0) {
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_PLAN_ID", planId)
            bundle.putString("INTENT_KEY_SOURCE", source)
            bundle.putString("INTENT_KEY_SUIT_ID", suitId)
            bundle.putInt("INTENT_KEY_SUIT_DAY_INDEX", suitDayIndex)
            ActivityStarter.start(context, TvWorkoutDetailActivity::class.java, bundle)
        }
    }
}
