/*
 * Opens the description screen through ActivityStarter, passing a plan id, a name and a
 * description as string extras; the activity names TvWorkoutDescriptionFragment as its fragment
 * class.
 */
package com.gartetro.androidtv.business.detail.activity

import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.detail.fragment.TvWorkoutDescriptionFragment

/**
 * The full description of a plan or a live class, opened from its detail page.
 */
class TvWorkoutDescriptionActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvWorkoutDescriptionFragment::class.java

    companion object {
        fun start(context: Context, planId: String, name: String?, description: String?) {
            val bundle = Bundle()
            bundle.putString("INTENT_KEY_PLAN_ID", planId)
            // A null name or description is stored as it is; the fragment's TextView then shows
            // nothing for it.
            bundle.putString("INTENT_KEY_NAME", name)
            bundle.putString("INTENT_KEY_DESCRIPTION", description)
            ActivityStarter.start(context, TvWorkoutDescriptionActivity::class.java, bundle)
        }
    }
}
