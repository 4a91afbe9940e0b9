/*
 * Builds the "more" settings page by pairing each of three inflated views with a presenter.
 * Recommendation and route data are bound once at inflation. Background music is bound each time
 * the activity-scoped view model emits a switch value. Views are looked up through a per-fragment
 * id cache, which is emptied when the view is destroyed.
 */
package com.gartetro.androidtv.business.settings.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.activity.TvSettingsPlayerActivity
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsBgMusicContentView
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsRecommendView
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsRouteView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import app.tv.settings.model.BgMusicSwitchModel
import app.tv.settings.model.RecommendModel
import app.tv.settings.model.TextModel
import app.tv.settings.presenter.BgMusicSettingsPresenter
import app.tv.settings.presenter.RecommendSettingsPresenter
import app.modules.tv.business.settings.mvp.presenter.RouteSettingsPresenter
import app.tv.settings.viewmodel.TvBgMusicViewModel
import app.prefs.provider.PreferenceProviders

class TvSettingsMoreFragment : BaseFragment() {

    /**
     * Built again for each inflated view. The cast throws if the view is missing or has another
     * type, so touch this only after the view is inflated.
     */
    private lateinit var bgMusicPresenter: BgMusicSettingsPresenter
    /**
     * Like the music presenter, these two are created again on each inflation and hold the views
     * found in that layout.
     */
    private lateinit var recommendPresenter: RecommendSettingsPresenter
    private lateinit var routePresenter: RouteSettingsPresenter

    override fun onViewInflated(containerView: View, savedInstanceState: Bundle?) {
        bgMusicPresenter =
            BgMusicSettingsPresenter(findViewCached<View>(R.id.viewMusicSetting) as TvSettingsBgMusicContentView)
        recommendPresenter =
            RecommendSettingsPresenter(findViewCached<View>(R.id.viewRecommend) as TvSettingsRecommendView)
        routePresenter =
            RouteSettingsPresenter(findViewCached<View>(R.id.viewRoute) as TvSettingsRouteView)
        // 绑定推荐开关和路线设置
        recommendPresenter.bind(
            RecommendModel()
        )
        // The route is read from the system data provider once per inflation, so a later change
        // shows only after the view is inflated again.
        routePresenter.bind(
            TextModel(
                PreferenceProviders.getSystemDataProvider().debugRoute
            )
        )

        // 播放器设置入口
        findViewCached<TextView>(R.id.textSettingsPlayerEntry)!!
            .setOnClickListener { TvSettingsPlayerActivity.start(it.context) }

        // Runs last because its observer calls bgMusicPresenter, which must already be assigned
        // above.
        initViewModel()
    }

    private fun initViewModel() {
        // Taken from the activity scope, so this is the same instance other users in that activity
        // get. The refresh is requested before observing. The observer, tied to
        // viewLifecycleOwner, stops when the view is destroyed.
        val vm = TvBgMusicViewModel.getInstanceFromActivity(requireActivity())
        vm.refreshBgMusicSwitch()
        vm.switchType.observe(viewLifecycleOwner) {
            bgMusicPresenter.bind(
                BgMusicSwitchModel(it)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tv_settings_more

    /**
     * Outlives each view, so it is emptied in onDestroyView to stop a re-inflated layout from
     * getting the old views.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * getOrPut treats a null entry as absent, so an id that was not found, or looked up while
     * there was no view, is searched again next time. The cast to T is unchecked.
     */
    private fun <T : View> findViewCached(@IdRes id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id)
        } as T?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
