/*
 * Drives the settings page, where a normal view and a visitor view are each fed by their own
 * presenter. initViewModels has to run before setupViews: it assigns settingViewModel, which the
 * normal presenter needs, and it registers LiveData observers whose callbacks use the lateinit
 * presenters. Those callbacks only arrive once the view lifecycle has started, and by then
 * setupViews has run. onResume calls fetchPrimeStatus again each time the page resumes.
 */
package com.gartetro.androidtv.business.settings.fragment

import android.os.Bundle
import android.view.View
import tv.account.manager.TvAccountManager
import app.main.viewmodel.TvMainViewModel
import app.tv.settings.model.NormalSettingsState
import app.tv.settings.model.VisitorSettingsState
import app.tv.settings.presenter.NormalSettingsPresenter
import app.tv.settings.presenter.VisitorSettingsPresenter
import app.tv.settings.viewmodel.TvSettingViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsNormalView
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsVisitorView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.person.StatsDetailContent
import kotlinx.android.synthetic.main.fragment_tv_settings.*

class TvSettingsFragment : BaseFragment() {

    lateinit var normalPresenter: NormalSettingsPresenter
    lateinit var visitorPresenter: VisitorSettingsPresenter

    lateinit var viewModel: TvMainViewModel
    lateinit var settingViewModel: TvSettingViewModel

    // Both presenters get the same value, inverted for the visitor view: true gives loggedIn true
    // and loggedOut false, while null stays null on both sides because of the safe call.
    private fun onToggleChanged(toggle: Boolean?) {
        // Each bind carries only the field that changed, and the other state parameters keep their
        // defaults.
        normalPresenter.bind(NormalSettingsState(loggedIn = toggle))
        visitorPresenter.bind(VisitorSettingsState(loggedOut = toggle?.not()))
    }

    private fun onStatsChanged(statsDetail: StatsDetailContent?) {
        normalPresenter.bind(NormalSettingsState(statsContent = statsDetail))
    }

    // Null maps to false, so showPrime always gets a plain Boolean.
    private fun onFlagEnabled(flagEnabled: Boolean?) {
        normalPresenter.bind(NormalSettingsState(showPrime = flagEnabled == true))
    }

    private fun onLoginStateChanged(isLogin: Boolean) {
        normalPresenter.bind(NormalSettingsState(showAvatar = true))

        // handle login success
        if (isLogin) {
            TvAccountManager.clearLocalData()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tv_settings

    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        initViewModels()
        setupViews()
    }

    fun setupViews() {
        normalPresenter =
            NormalSettingsPresenter(
                viewSettingsNormal as TvSettingsNormalView,
                settingViewModel
            )
        visitorPresenter =
            VisitorSettingsPresenter(
                viewSettingsVisitor as TvSettingsVisitorView
            )
    }

    fun initViewModels() {
        val activity = requireActivity()

        viewModel = TvMainViewModel.fromActivity(activity).apply {
            // This is fetched once per view creation, unlike prime status, which onResume fetches
            // again.
            fetchBestRecord()

            primeStatusLiveData.observe(viewLifecycleOwner) { onToggleChanged(it) }
            statsDetailLiveData.observe(viewLifecycleOwner) { onStatsChanged(it) }
            loggedInLiveData.observe(viewLifecycleOwner) { onFlagEnabled(it) }
        }

        settingViewModel = TvSettingViewModel.getInstance(activity).apply {
            loginStatus.observe(viewLifecycleOwner) { onLoginStateChanged(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchPrimeStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
