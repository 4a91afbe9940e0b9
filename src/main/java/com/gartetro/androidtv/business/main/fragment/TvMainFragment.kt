/*
 * Builds the main TV screen by attaching presenters to views from its layout and feeding them from
 * an activity-scoped TvMainViewModel. Tabs go to the content presenter, prime status goes to both
 * the settings entry and the obvetor status presenter, and stats detail goes to the settings
 * entry. Presenters are created before the view model so its observers never reach an
 * uninitialised lateinit field. TvKirinManager is started when the view is inflated and stopped
 * when it is destroyed, each time under the same BLE and permission check.
 */
package com.gartetro.androidtv.business.main.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.mvp.view.TvObvetorStatusView
import com.gartetro.androidtv.business.main.mvp.view.TvMainContentView
import com.gartetro.androidtv.business.main.mvp.view.TvMainSearchEntryView
import com.gartetro.androidtv.business.main.mvp.view.TvMainSettingsEntryView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import app.device.manager.kirin.TvKirinManager
import app.obvetor.support.ObvetorUtils
import analytics.aop.privacy.PermissionState
import analytics.aop.proxy.UpdateChecker
import app.tabs.showAgreementIfNeeded
import app.main.viewmodel.TvMainViewModel
import h.l.a.b.f.c.model.SettingsEntryModel
import h.l.a.b.f.c.presenter.MainContentPresenter
import h.l.a.b.f.c.presenter.SearchEntryPresenter
import h.l.a.b.f.c.presenter.SettingsEntryPresenter
import tv.obvetor.model.BindStatusModel
import tv.obvetor.presenter.ObvetorStatusPresenter
import kotlinx.android.synthetic.main.tv_fragment_main.*

class TvMainFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_main
    }

    private lateinit var contentPresenter: MainContentPresenter
    private lateinit var settingsEntryPresenter: SettingsEntryPresenter
    private lateinit var obvetorStatusPresenter: ObvetorStatusPresenter
    private var viewModel: TvMainViewModel? = null

    // Keep this order: the observers set up in initViewModel call the presenters that
    // initPresenters creates.
    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        initPresenters()
        initViewModel()
        context?.let { showAgreementIfNeeded(it)  }
        activity?.let { UpdateChecker.checkForUpdate(it) }
        // The same condition guards the stop call in onDestroyView.
        if (!ObvetorUtils.isBleReady() && PermissionState.hasStoredPermission()) {
            TvKirinManager.start()
        }
    }

    private fun initPresenters() {
        contentPresenter = MainContentPresenter(viewContent as TvMainContentView, childFragmentManager)
        // This presenter is only constructed and never stored, because nothing later binds or
        // releases it.
        SearchEntryPresenter(viewSearchEntry as TvMainSearchEntryView)
        settingsEntryPresenter = SettingsEntryPresenter(viewSettingsEntry as TvMainSettingsEntryView)
        obvetorStatusPresenter = ObvetorStatusPresenter(viewObvetorStatus as TvObvetorStatusView)
    }

    private fun initViewModel() {
        // The view model is first given the fragment arguments and asked to load tabs and the best
        // record, and only then observed.
        val viewModel = TvMainViewModel.fromActivity(requireActivity()).apply {
            readNavigatePage(arguments)
            refreshTabs()
            fetchBestRecord()
        }
        // Using viewLifecycleOwner ties these observers to the fragment's view, so LiveData drops
        // them when the view is destroyed.
        viewModel.tabs.observe(viewLifecycleOwner, Observer {
            contentPresenter.bind(it)
        })
        // One prime status value drives both the settings entry and the obvetor status.
        viewModel.primeStatusLiveData.observe(viewLifecycleOwner, Observer {
            settingsEntryPresenter.bind(SettingsEntryModel(visitor = it))
            obvetorStatusPresenter.bind(BindStatusModel(it))
        })

        viewModel.statsDetailLiveData.observe(viewLifecycleOwner, Observer {
            settingsEntryPresenter.bind(SettingsEntryModel(statsDetail = it))
        })
        this.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // The best record is fetched again on every resume, not only once in initViewModel.
        viewModel?.fetchBestRecord()
        settingsEntryPresenter.bind(
            SettingsEntryModel(
                loggedIn = true
            )
        )
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the status presenter together with the view it was built on.
        obvetorStatusPresenter.release()
        if (!ObvetorUtils.isBleReady() && PermissionState.hasStoredPermission()) {
            TvKirinManager.stop()
        }
    }
}
