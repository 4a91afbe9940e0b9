package app.modules.tv.business.settings.mvp.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.tv.settings.model.TextModel
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsRouteView

/**
 * Shows the debug route key that requests carry in their x-route-key header; the entry is hidden
 * while no route is set.
 */
class RouteSettingsPresenter(view: TvSettingsRouteView) : ItemPresenter<TvSettingsRouteView, TextModel>(view) {

    override fun bind(model: TextModel) {
        view.setVisible(!model.text.isNullOrEmpty())
        view.findViewById<TextView>(R.id.textRoute).text = model.text
    }
}
