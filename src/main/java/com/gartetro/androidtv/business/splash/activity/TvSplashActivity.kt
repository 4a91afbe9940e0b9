/*
 * Splash screen activity whose only content is the fragment class it returns to the base activity.
 */
package com.gartetro.androidtv.business.splash.activity

import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.splash.fragment.TvSplashFragment

class TvSplashActivity : TvBaseActivity() {
    override fun getFragmentClass(): Class<TvSplashFragment> {
        return TvSplashFragment::class.java
    }
}
