/*
 * Shows the connect-band guide as a static layout: the fragment inflates
 * lay_connect_your_display_guide, does no setup after inflation, and its onDestroyView only calls
 * through to BaseFragment.
 */
package com.gartetro.androidtv.business.multimode.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvConnectBandGuideFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.lay_connect_your_display_guide
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
