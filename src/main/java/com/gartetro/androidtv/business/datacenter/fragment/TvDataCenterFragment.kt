/*
 * Shows a brief stats panel and a log list, each bound through its own presenter to LiveData from
 * a view model obtained with the host activity. Presenters are created before observers are
 * registered, since observer callbacks use the lateinit presenters. Each time the page becomes
 * visible it requests the best record and a log refresh and hides the list's progress bar, which
 * each new list state shows again.
 */
package com.gartetro.androidtv.business.datacenter.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.page.view.TvDataCenterBriefView
import com.gartetro.androidtv.business.datacenter.mvp.page.view.TvDataCenterLogListView
import com.gartetro.androidtv.widget.TvProgressBarView
import com.gartetro.keep.commonui.framework.fragment.AsyncLoadFragment
import com.gartetro.keep.data.model.person.StatsDetailContent
import app.main.viewmodel.TvMainViewModel
import tv.datacenter.brief.model.LogListModel
import tv.datacenter.brief.model.StatsDetailModel
import tv.datacenter.brief.presenter.BriefPresenter
import tv.datacenter.brief.presenter.LogListPresenter
import tv.datacenter.log.viewmodel.LogViewModel
import app.fitness.tv.base.ui.list.ListState

/**
 * Data center page with brief stats and log list
 *
 */
class TvDataCenterFragment : AsyncLoadFragment() {

    private var statsViewModel: TvMainViewModel?= null
    private var logViewModel: LogViewModel? = null
    private lateinit var briefPresenter: BriefPresenter
    private lateinit var logListPresenter: LogListPresenter
    /**
     * Keyed by view id; only views that were found are stored, so an absent id is searched again
     * on every call.
     */
    private var viewCache: MutableMap<Int?, View?> = mutableMapOf()

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_data_center
    }

    override fun onViewInflated(view: View?, savedInstance: Bundle?) {
        initPresenters()
        bindViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that after the view is recreated no lookup returns a view from the old
        // hierarchy.
        viewCache.clear()
    }

    override fun onVisible() {
        // Safe calls skip both requests if the view models have not been bound yet.
        statsViewModel?.fetchBestRecord()
        logViewModel?.refresh()
        // Both !! assume the layout holds viewLogList with a viewProgress child; if either is
        // missing this throws NullPointerException.
        findChildView(R.id.viewLogList)!!.findViewById<TvProgressBarView>(R.id.viewProgress)!!.hide()
    }

    private fun initPresenters() {
        briefPresenter = BriefPresenter(findChildView(R.id.viewBrief) as TvDataCenterBriefView)
        logListPresenter = LogListPresenter(findChildView(R.id.viewLogList) as TvDataCenterLogListView)
    }

    private fun bindViewModels() {
        TvMainViewModel.fromActivity(requireActivity()).also { vm ->
            vm.statsDetailLiveData.observe(viewLifecycleOwner) { bindStats(it) }
            statsViewModel= vm
        }

        LogViewModel.getViewModelOf(requireActivity()).also { vm ->
            vm.stateLiveData.observe(viewLifecycleOwner) { bindLogList(it) }
            logViewModel = vm
        }
    }

    private fun bindStats(content: StatsDetailContent?) {
        briefPresenter.bind(StatsDetailModel(content))
    }

    private fun bindLogList(logList: ListState?) {
        findChildView(R.id.viewLogList)!!.findViewById<TvProgressBarView>(R.id.viewProgress)!!.show()
        logListPresenter.bind(LogListModel(logList))
    }

    // Looks up a child of the root view, caching views that were found
    private fun findChildView(id: Int): View? {
        return viewCache[id]?: ((view?.findViewById<View>(id))?.also { viewCache[id] = it })
    }
}
