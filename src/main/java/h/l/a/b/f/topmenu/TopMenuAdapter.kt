/*
 * Adapter for the top-menu grid that registers a single item type. Each TopMenuItemModel is shown
 * in a TvMainTopMenuItemView created from its parent and bound by a new TopMenuItemPresenter. Both
 * factories are companion functions, called through the lambdas passed to register.
 */
package h.l.a.b.f.topmenu

import android.view.ViewGroup
import app.recycler.presenter.ItemPresenter
import app.recycler.adapter.BaseItemAdapter
import h.l.a.b.f.c.model.TopMenuItemModel
import h.l.a.b.f.c.presenter.TopMenuItemPresenter
import com.gartetro.androidtv.business.main.mvp.view.TvMainTopMenuItemView

class TopMenuAdapter : BaseItemAdapter() {

    override fun registerItems() {

        register(
            TopMenuItemModel::class.java,
            { createTopMenuItem(it) },
            { createTopMenuPresenter(it) }
        )

    }

    companion object {

        private fun createTopMenuItem(parent: ViewGroup): TvMainTopMenuItemView {
            return TvMainTopMenuItemView.create(parent)
        }

        private fun createTopMenuPresenter(view: TvMainTopMenuItemView): ItemPresenter<TvMainTopMenuItemView, TopMenuItemModel> {
            return TopMenuItemPresenter(view)
        }

    }

}
