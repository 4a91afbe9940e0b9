package com.gartetro.androidtv.business.detail.fragment

import android.os.Bundle
import android.view.View
import app.tv.course.model.CollectionPlanItem
import app.tv.workout.detail.presenter2.TvWorkoutDetailPresenter
import app.workout.detail.TvWorkoutDetailViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.mvp.page.view.TvWorkoutDetailContentView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

/**
 * Loads the plan of the extras and binds it, with the finish count and the member flag, into the
 * detail page; a plan that cannot be loaded closes the page.
 */
class TvWorkoutDetailFragment : BaseFragment() {

    private lateinit var presenter: TvWorkoutDetailPresenter

    override fun getLayoutId() = R.layout.tv_fragment_workout_detail

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        presenter = TvWorkoutDetailPresenter(contentView.findViewById<TvWorkoutDetailContentView>(R.id.viewContent))
        TvWorkoutDetailViewModel.get(requireActivity()).apply {
            readArguments(arguments)
            plan.observe(viewLifecycleOwner) { presenter.bind(CollectionPlanItem(plan = it, title = source)) }
            workoutCount.observe(viewLifecycleOwner) { presenter.bind(CollectionPlanItem(count = it)) }
            primeStatus.observe(viewLifecycleOwner) { presenter.bind(CollectionPlanItem(flag = it, title = source)) }
            planLoadFailed.observe(viewLifecycleOwner) { if (it) finishActivity() }
            fetchPlanInfo()
            fetchPrimeStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // A finished training or a login on the way back changes the count and the buttons.
        TvWorkoutDetailViewModel.get(requireActivity()).fetchDynamic()
    }
}
