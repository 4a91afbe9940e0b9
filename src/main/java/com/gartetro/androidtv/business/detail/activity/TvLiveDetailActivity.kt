package com.gartetro.androidtv.business.detail.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.detail.fragment.TvLiveDetailFragment

/**
 * A live class's detail page: booking, paying, joining or its replay. The extras are the ones
 * TvLiveDetailViewModel.parseArguments reads.
 */
class TvLiveDetailActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvLiveDetailFragment::class.java

    companion object {
        val launcher get() = this

        fun start(context: Context, courseId: String, source: String) {
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_COURSE_ID", courseId)
            bundle.putString("INTENT_KEY_SOURCE", source)
            ActivityStarter.start(context, TvLiveDetailActivity::class.java, bundle)
        }
    }
}
