/*
 * Shows a logo by building a content presenter over the viewContent child view and binding it to
 * each logo emitted by an activity-scoped TvLogoViewModel, observed for the view's lifetime, after
 * which loadLogo is called to request the data.
 */
package com.gartetro.androidtv.business.training.fragment

import android.os.Bundle
import android.view.View
import app.tv.training.prime.presenter.PrimeContentPresenter
import app.tv.training.live.TvLogoViewModel
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvPrimeFragment : BaseFragment() {
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before initLogo registers its observer, because observe may
        // deliver an already-held logo at once and bind would then hit an uninitialized lateinit
        // property.
        initContentPresenter()
        initLogo()
    }

    override fun getLayoutId(): Int = R.layout.tv_fragment_prime
    private lateinit var contentPresenter: PrimeContentPresenter

    private fun initContentPresenter() {
        contentPresenter = PrimeContentPresenter(view!!.findViewById(R.id.viewContent))
    }

    private fun initLogo() {
        val viewModel = TvLogoViewModel.getViewModel(requireActivity())
        viewModel.logoLiveData.observe(viewLifecycleOwner) {
            contentPresenter.bind(it)
        }
        viewModel.loadLogo()
    }
}
