/*
 * Starts the long-video training screen through ActivityStarter with the plan, a copy of the user
 * list, the source and a completion count as extras; the activity names
 * TvTrainingLongVideoFragment as its fragment class.
 */
package com.gartetro.androidtv.business.training.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import app.heartrate.device.UserProfile
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.training.fragment.TvTrainingLongVideoFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity

/**
 * Training along one long video (a multi-video plan), with its bitrate menu and heart-rate panels.
 * The extras are the same as those of TvTrainingNormalActivity.
 */
class TvTrainingLongVideoActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvTrainingLongVideoFragment::class.java

    companion object {
        /**
         * whoStart defaults to workoutCount, so a caller giving only workoutCount still sets the
         * count; only whoStart is written, e.g. workoutCount 3 with whoStart 5 stores 5.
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
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value; every UserProfile must be Serializable too for the bundle to be written.
            bundle.putSerializable("INTENT_KEY_USER_INFO_LIST", ArrayList(userInfoList))
            bundle.putSerializable("INTENT_KEY_SOURCE", source)
            bundle.putInt("INTENT_KEY_COMPLETE_COUNT", whoStart)
            ActivityStarter.start(context, TvTrainingLongVideoActivity::class.java, bundle)
        }
    }
}
