/*
 * Fills two text views of its layout from the name and description string extras that
 * TvWorkoutDescriptionActivity.start puts.
 */
package com.gartetro.androidtv.business.detail.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

/**
 * The name and the whole description that the detail page shows cut short.
 */
class TvWorkoutDescriptionFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.tv_fragment_workout_description

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        // When the fragment has no arguments bundle, the safe call yields null and the TextView is
        // left empty.
        contentView.findViewById<TextView>(R.id.textWorkoutName).text = arguments?.getString("INTENT_KEY_NAME")
        contentView.findViewById<TextView>(R.id.textDescription).text = arguments?.getString("INTENT_KEY_DESCRIPTION")
    }
}
