package com.gartetro.androidtv.business.training.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import app.heartrate.device.UserProfile
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.training.fragment.TvTrainingNormalFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity

/**
 * Step-by-step training of a normal plan, for one user or the two of the multi-user lobby. The
 * extras are the ones TvTrainingNormalViewModel.initFromIntent and TvTrainingUtils read.
 */
class TvTrainingNormalActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvTrainingNormalFragment::class.java

    companion object {
        /**
         * [source] "kirin" marks a course projected from the phone; [whoStart] (or [workoutCount])
         * is how often the user finished the workout before.
         */
        fun start(
            context: Context,
            plan: CollectionPlanEntity,
            userInfoList: List<UserProfile>,
            source: String? = null,
            workoutCount: Int = 0,
            whoStart: Int = workoutCount
        ) {
            val bundle = Bundle()
            bundle.putSerializable("INTENT_KEY_PLAN", plan)
            bundle.putSerializable("INTENT_KEY_USER_INFO_LIST", ArrayList(userInfoList))
            bundle.putSerializable("INTENT_KEY_SOURCE", source)
            bundle.putInt("INTENT_KEY_COMPLETE_COUNT", whoStart)
            ActivityStarter.start(context, TvTrainingNormalActivity::class.java, bundle)
        }
    }
}
