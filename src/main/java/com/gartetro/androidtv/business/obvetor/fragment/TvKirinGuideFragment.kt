/*
 * Shows a guide screen that feeds mesh link and Wi-Fi status from MeshWifiViewModel into a
 * KirinGuidePresenter bound to the viewGuide view.
 */
package com.gartetro.androidtv.business.obvetor.fragment

import android.os.Bundle
import android.view.View
import tv.obvetor.model.KirinGuideModel
import tv.obvetor.presenter.KirinGuidePresenter
import h.l.a.b.e.mesh.MeshWifiViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.mvp.view.TvKirinGuideView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvKirinGuideFragment : BaseFragment() {
    private lateinit var presenter: KirinGuidePresenter
    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_kirin_guide
    }

    /**
     * The presenter has to be created first, because both observers call the lateinit presenter
     * and would throw if it were still unset.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        observeLiveData()
    }

    private fun initPresenter(){
        val kirinGuideView = view?.findViewById<View>(R.id.viewGuide) as TvKirinGuideView
        presenter = KirinGuidePresenter(kirinGuideView)
    }

    private fun observeLiveData(){
        val model = MeshWifiViewModel.obtain(requireActivity())
        model.openMesh()
        with(model){
            // Each emission binds a new model with only one field given: the link as qrCode here,
            // the Wi-Fi name below; both observers stop with the view lifecycle.
            meshLink.observe(viewLifecycleOwner){presenter.bind(KirinGuideModel(qrCode = it)) }
            wifiStatus.observe(viewLifecycleOwner){ presenter.bind(KirinGuideModel(wifiName = it)) }
        }
    }

}
