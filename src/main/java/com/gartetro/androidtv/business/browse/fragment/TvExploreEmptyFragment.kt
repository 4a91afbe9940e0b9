/*
 * Shows a fixed page for users who are not logged in. After inflation it puts the empty tip view
 * into the UN_LOGIN state and hands the login button to bindLoginButton. It reads no arguments and
 * has no view model or reload path.
 */
package com.gartetro.androidtv.business.browse.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.widget.TvKeepEmptyView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import app.diagnose.bindLoginButton

class TvExploreEmptyFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_explore_empty
    }

    override fun onViewInflated(contentView: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<TvKeepEmptyView>(R.id.viewEmptyTip).apply {
            showState(TvKeepEmptyView.State.UN_LOGIN)
        }
        requireView().findViewById<TextView>(R.id.btnLogin).apply {
            bindLoginButton(this)
        }
    }
}
