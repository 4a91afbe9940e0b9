/*
 * Shows the account-switch page. After inflation it builds a presenter over the content view, then
 * asks the activity's AccountSwitchViewModel to load accounts and forwards each emitted list to
 * that presenter as an ItemModelList. Any emission of switchedFlag closes the activity.
 */
package com.gartetro.androidtv.business.account.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvAccountSwitchContentView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import androidtv.account.login.presenter.AccountSwitchPresenter
import app.account.args.ItemModelList
import app.obvetor.ble.ObvetorPrefs
import app.tv.login.AccountSwitchViewModel
import kotlinx.android.synthetic.main.fragment_tv_account_switch.*

/**
 * tv account switch page
 */
class TvAccountSwitchFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_tv_account_switch

    private lateinit var contentPresenter: AccountSwitchPresenter

    // The presenter must be created before the observers are registered, because the accountList
    // observer reads the lateinit field and would throw if it were still unset.
    override fun onViewInflated(rootView: View?, savedInstanceState: Bundle?) {
        initContentPresenter()
        observeViewModel()
    }

    private fun initContentPresenter() {
        contentPresenter = AccountSwitchPresenter(viewAccountSwitchContent as TvAccountSwitchContentView)
    }

    private fun observeViewModel() {
        // requireActivity() throws if the fragment is not attached to an activity.
        val viewModel = AccountSwitchViewModel.of(requireActivity())
        with(viewModel) {
            loadAccounts()
            // Observers tied to viewLifecycleOwner stop receiving values once the fragment's view
            // is destroyed.
            accountList.observe(viewLifecycleOwner) {
                contentPresenter.bind(ItemModelList(it))
            }
            // Any emission closes the activity and resets Obvetor prefs; the emitted value itself
            // is ignored.
            switchedFlag.observe(viewLifecycleOwner) {
                finishActivity()
                // The prefs are reset after finishActivity() is called, inside the same callback.
                ObvetorPrefs.resetDefaults()
            }
        }
    }
}
