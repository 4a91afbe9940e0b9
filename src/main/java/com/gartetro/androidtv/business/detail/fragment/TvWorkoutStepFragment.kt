/*
 * Builds a step presenter over the layout's content view, feeds it the step list and index that
 * the view model loads from the arguments, and forwards the view lifecycle's resume, pause and
 * destroy events to the same presenter. Both kinds of input go through presenter.bind and differ
 * only in which PagedItemsState field is set.
 */
package com.gartetro.androidtv.business.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.tv.course.model.PagedItemsState
import app.tv.workout.detail.presenter2.TvWorkoutStepPresenter
import app.workout.detail.TvWorkoutStepViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.mvp.page.view.TvWorkoutStepContentView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

/**
 * Shows the steps of the extras one at a time; the step video pauses, resumes and is released with
 * this page.
 */
class TvWorkoutStepFragment : BaseFragment() {

    private lateinit var presenter: TvWorkoutStepPresenter

    override fun getLayoutId() = R.layout.tv_fragment_workout_step

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        presenter = TvWorkoutStepPresenter(contentView.findViewById<TvWorkoutStepContentView>(R.id.viewContent))
        TvWorkoutStepViewModel.fromActivity(requireActivity()).apply {
            // The steps and the current index travel as a pair in the callback field; items stays
            // unset.
            stepContent.observe(viewLifecycleOwner) { presenter.bind(PagedItemsState(callback = it.steps to it.index)) }
            loadStepContent(arguments)
        }
        // Only these three events are forwarded; create, start and stop reach the presenter not at
        // all. The event itself travels in the items field.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                presenter.bind(PagedItemsState(items = event))
            }
        })
    }
}
