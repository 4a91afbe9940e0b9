/*
 * Shows the splash layout, then after a fixed delay opens the main activity unless prime is
 * enabled, and finishes the hosting activity.
 */
package com.gartetro.androidtv.business.splash.fragment

import android.os.Bundle
import android.view.View
import app.util4.DelayUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.main.activity.TvMainActivity
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import tv.account.manager.TvAccountManager

class TvSplashFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_splash
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // 显示启动画面最少1.5s
        DelayUtils.postDelayed(Runnable { navigateToMain() }, 1500L)
    }

    private fun navigateToMain() {
        // When the fragment has no context by then, neither the launch nor the finish happens.
        context?.let { context ->
            if (!TvAccountManager.isPrimeEnabled()) {
                TvMainActivity.start(context)
            }
            finishActivity()
        }
    }
}
