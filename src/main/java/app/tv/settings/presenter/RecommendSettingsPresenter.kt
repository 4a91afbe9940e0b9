/*
 * Shows an open/close pair for the recommendation setting, with a check mark on the current
 * choice. bind derives the mark from isSettingEnabled and wires both options. A click moves the
 * mark, stores the choice for the current user and posts it to the LiveData from
 * PermissionLiveDataHolder.
 */
package app.tv.settings.presenter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources
import app.tv.settings.model.RecommendModel
import app.diagnose.isSettingEnabled
import app.prefs.provider.PreferenceProviders
import analytics.aop.privacy.PermissionLiveDataHolder
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsRecommendView

class RecommendSettingsPresenter(view: TvSettingsRecommendView) : ItemPresenter<TvSettingsRecommendView, RecommendModel>(view) {
    override fun bind(model: RecommendModel) {
        // When isSettingEnabled returns false, Open is checked; when it returns true, Close is
        // checked.
        updateOptionState(!isSettingEnabled())
        view.findViewById<TextView>(R.id.textOpen).setOnClickListener {
            onOpenClick(it)
        }
        view.findViewById<TextView>(R.id.textClose).setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onOpenClick(view: View) {
        // Open stores closed = false and posts true; Close does the opposite.
        updateOptionState(true)
        saveRecommendSetting(false)
        PermissionLiveDataHolder.getLiveData().value = true
    }

    private fun onCloseClick(view: View) {
        updateOptionState(false)
        saveRecommendSetting(true)
        PermissionLiveDataHolder.getLiveData().value = false
    }

    // Stores the flag per user id
    private fun saveRecommendSetting(isRecommendClosed: Boolean) {
        // The stored map is copied, edited and written back whole, and a null map starts empty.
        // For example, with {u1: true}, closing for u2 stores {u1: true, u2: true}. onInit runs
        // after the write.
        val provider = PreferenceProviders.instance
        val userId = provider.userInfoDataProvider.userId
        val dataProvider = provider.deleteWhenLogoutDataProvider
        val recommendMap = dataProvider.recommendClosedMap?.toMutableMap() ?: mutableMapOf()
        recommendMap[userId] = isRecommendClosed
        dataProvider.recommendClosedMap = recommendMap
        dataProvider.onInit()
    }

    private fun setDrawableRight(view: TextView, drawable: Drawable?) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * true marks Open and false marks Close. The other option always loses its icon, so exactly
     * one of the two shows the check.
     */
    private fun updateOptionState(updateType: Boolean) {
        val drawable = AppResources.getDrawable(R.drawable.icon_white_check)
        if (updateType) {
            setDrawableRight(view.findViewById(R.id.textOpen), drawable)
            setDrawableRight(view.findViewById(R.id.textClose), null)
        } else {
            setDrawableRight(view.findViewById(R.id.textOpen), null)
            setDrawableRight(view.findViewById(R.id.textClose), drawable)
        }
    }
}
