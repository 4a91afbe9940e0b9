/*
 * Presenter for the search entry. It has no model state to show; it only sets up a click on the
 * whole view, once in init, that starts TvSearchActivity with the view's context.
 */
package h.l.a.b.f.c.presenter

import android.view.View
import app.recycler.presenter.ItemPresenter
import h.l.a.b.f.c.model.SearchEntryModel
import com.gartetro.androidtv.business.main.mvp.view.TvMainSearchEntryView
import com.gartetro.androidtv.business.search.activity.TvSearchActivity

class SearchEntryPresenter(view: TvMainSearchEntryView) :
    ItemPresenter<TvMainSearchEntryView, SearchEntryModel>(view) {

    init {
        bindClick()
    }

    override fun bind(model: SearchEntryModel) {
        // ignore
    }

    private fun onSearchClick(view: View) {
        val context = view.context
        TvSearchActivity.start(context)
    }

    private fun bindClick() {
        view.setOnClickListener(::onSearchClick)
    }

}
