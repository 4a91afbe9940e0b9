package com.gartetro.androidtv.business.training.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.training.fragment.TvTrainingPrepareFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity

/**
 * Readies a plan: fetches how often it was finished, loads the workout's resources, then starts
 * its training (or, for [multi], the two-user lobby). Extras as TvTrainingPrepareViewModel reads them.
 */
class TvTrainingPrepareActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvTrainingPrepareFragment::class.java

    companion object {
        fun start(context: Context, plan: CollectionPlanEntity, multi: Boolean) {
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_PLAN", plan)
            bundle.putBoolean("INTENT_KEY_MULTI", multi)
            ActivityStarter.start(context, TvTrainingPrepareActivity::class.java, bundle)
        }
    }
}
