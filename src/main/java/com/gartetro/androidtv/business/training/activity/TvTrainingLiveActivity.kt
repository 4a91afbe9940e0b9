package com.gartetro.androidtv.business.training.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import app.heartrate.device.UserProfile
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.training.fragment.TvTrainingLiveFragment

/**
 * Training along a live class (or its replay): the stream, online count, duration and calorie,
 * bitrate menu and heart-rate panels. The extras are the ones TvLiveTrainViewModel reads.
 */
class TvTrainingLiveActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvTrainingLiveFragment::class.java

    companion object {
        /** [isLive] false plays the replay of a finished class. */
        fun start(context: Context, courseId: String, userInfoList: List<UserProfile>, isLive: Boolean, source: String? = null) {
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_COURSE_ID", courseId)
            bundle.putSerializable("INTENT_KEY_USER_INFO_LIST", ArrayList(userInfoList))
            bundle.putBoolean("INTENT_KEY_IS_LIVE", isLive)
            bundle.putSerializable("INTENT_KEY_SOURCE", source)
            ActivityStarter.start(context, TvTrainingLiveActivity::class.java, bundle)
        }
    }
}
