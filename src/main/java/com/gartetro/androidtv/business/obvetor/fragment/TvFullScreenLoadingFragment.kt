/*
 * A fragment that only inflates the tv_black_alpha_loading layout; onViewInflated does nothing, so
 * the screen has no logic beyond showing it.
 */
package com.gartetro.androidtv.business.obvetor.fragment

import android.os.Bundle
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

class TvFullScreenLoadingFragment : BaseFragment() {

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.tv_black_alpha_loading
    }
}
