/*
 * Shows the three background music options as a single-choice list and forwards clicks to
 * TvBgMusicViewModel. A click only calls setBgMusicSwitch. The check mark and focus move only when
 * bind is called with a new BgMusicSwitchModel.
 */
package app.tv.settings.presenter

import android.view.View
import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources
import app.util4.lazyNone as fastLazy
import app.util3.selectAndFocus
import app.tv.settings.model.BgMusicSwitchModel
import app.tv.settings.viewmodel.TvBgMusicViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsBgMusicContentView
import com.gartetro.keep.data.model.androidtv.TvBgMusicSwitchType

class BgMusicSettingsPresenter(view: TvSettingsBgMusicContentView)
    : ItemPresenter<TvSettingsBgMusicContentView, BgMusicSwitchModel>(view) {

    /**
     * Resolved from the view on the first click, not at construction.
     */
    private val viewModel by fastLazy { TvBgMusicViewModel.getInstance(view) }

    private val switchViews = mapOf(
        TvBgMusicSwitchType.NORMAL to view.findViewById<TextView>(R.id.textNormal),
        TvBgMusicSwitchType.WEAK to view.findViewById<TextView>(R.id.textWeak),
        TvBgMusicSwitchType.NONE to view.findViewById<TextView>(R.id.textNone)
    )

    /**
     * This block must stay below switchViews. Kotlin runs initializers in declaration order, so if
     * it came first the map would not exist yet.
     */
    init {
        bindSwitchClicks()
    }

    override fun bind(model: BgMusicSwitchModel) {
        switchViews.forEach { (type, view) ->
            val isChecked = type == model.switchType
            // Every option is rewritten on each bind, so the previous check mark is cleared. Only
            // the matching type gets the icon and the focus.
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (isChecked) AppResources.getDrawable(R.drawable.icon_white_check) else null,
                null
            )
            if (isChecked) {
                view.selectAndFocus()
            }
        }
    }

    private fun bindSwitchClicks() {
        switchViews.forEach { (type, view) ->
            view.setOnClickListener { onSwitchClick(type, it) }
        }
    }

    private fun onSwitchClick(type: TvBgMusicSwitchType, view: View) {
        viewModel.setBgMusicSwitch(type)
    }
}
