/*
 * Builds a presenter over the prepare screen's content view and feeds it partial models from a
 * view model obtained for the hosting activity. On inflation the presenter is created first, then
 * five LiveData streams are observed, and each update goes through a companion helper that binds a
 * PlanPrepareModel with one field set. Child views are looked up through an id-keyed cache that is
 * emptied when the view is destroyed, and the presenter is released in onDestroy.
 */
package com.gartetro.androidtv.business.training.fragment

import android.os.Bundle
import android.view.View

import com.gartetro.androidtv.R
import app.tv.training.live.TvTrainingPrepareViewModel
import app.tv.training.prepare.model.PlanPrepareModel
import app.tv.training.prepare.presenter.PlanPrepareContentPresenter
import com.gartetro.androidtv.business.training.mvp.prepare.view.TvTrainingPrepareContentView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.home.CollectionPlanEntity

class TvTrainingPrepareFragment : BaseFragment() {
    private lateinit var contentPresenter: PlanPrepareContentPresenter
    /**
     * Maps view id to a view found in the current root view; it must be emptied when that
     * hierarchy is destroyed, or lookups would return detached views.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The observers dereference contentPresenter, so it has to be assigned before any stream
        // is observed.
        initPresenter()
        observeViewModel()
    }

    override fun getLayoutId() = R.layout.tv_fragment_training_prepare

    private fun initPresenter() {
        // The cast throws if viewContent is absent from the layout or is another view type.
        val contentView = getCachedView(R.id.viewContent) as TvTrainingPrepareContentView
        // On re-inflation a presenter from the previous view may exist; it is released before
        // being replaced.
        if (::contentPresenter.isInitialized) contentPresenter.release()
        contentPresenter = PlanPrepareContentPresenter(contentView)
    }

    private fun observeViewModel() {
        TvTrainingPrepareViewModel.of(requireActivity()).apply {
            loadArguments(arguments)
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
            // presenter never binds to a discarded view.
            planData.observe(viewLifecycleOwner) { onPlanUpdated(this@TvTrainingPrepareFragment, it) }
            workoutCount.observe(viewLifecycleOwner) { onCountdownUpdated(this@TvTrainingPrepareFragment, it) }
            progress.observe(viewLifecycleOwner) { onDurationUpdated(this@TvTrainingPrepareFragment, it) }
            readyFlag.observe(viewLifecycleOwner) { onCompletedUpdated(this@TvTrainingPrepareFragment, it) }
            multiFlag.observe(viewLifecycleOwner) { onLoadingUpdated(this@TvTrainingPrepareFragment, it) }
        }
    }

    override fun onDestroy() {
        // Relies on initPresenter having run; reading an unassigned lateinit property throws.
        contentPresenter.release()
        super.onDestroy()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * First call for an id misses the map, searches the root view and stores a hit; later calls
     * return the stored view. Returns null, without caching, when there is no root view or no
     * match.
     */
    fun getCachedView(id: Int): View? {
        val view = viewCache[id]
        // not cached yet: look it up in the fragment's root view, if there is one
        if (view == null) {
            return this.view?.findViewById<View>(id)?.apply { viewCache[id] = this }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here lets the next inflation resolve ids against its new views.
        clearViewCache()
    }

    companion object {
        /**
         * Each helper passes one named argument and leaves the rest at their defaults, so a
         * countdown value of 3 binds PlanPrepareModel(index = 3).
         */
        private fun onPlanUpdated(self: TvTrainingPrepareFragment, data: CollectionPlanEntity?) {
            self.contentPresenter.bind(PlanPrepareModel(plan = data))
        }

        private fun onCountdownUpdated(self: TvTrainingPrepareFragment, data: Int?) {
            self.contentPresenter.bind(PlanPrepareModel(index = data))
        }

        private fun onDurationUpdated(self: TvTrainingPrepareFragment, data: Int?) {
            self.contentPresenter.bind(PlanPrepareModel(progress = data))
        }

        private fun onCompletedUpdated(self: TvTrainingPrepareFragment, data: Boolean?) {
            self.contentPresenter.bind(PlanPrepareModel(needAuth = data))
        }

        private fun onLoadingUpdated(self: TvTrainingPrepareFragment, data: Boolean?) {
            self.contentPresenter.bind(PlanPrepareModel(free = data))
        }
    }
}
