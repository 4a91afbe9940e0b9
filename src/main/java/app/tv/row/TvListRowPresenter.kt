/*
 * Lays out horizontal rows of items. Each TvRowModel is shown in a TvBaseListRowView, and its
 * TvListRowHolder builds an inner adapter for that row's items. registerRow ties one row model
 * class to one item model class, item view factory and binder. The holder later registers those
 * three on its inner adapter.
 */
package app.tv.row

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.CustomHorizontalGridView
import app.listener.ModelAdapter
import app.listener.SimpleModelAdapter
import app.recycler.presenter.HasView
import app.recycler.presenter.ItemPresenter
import app.recycler.adapter.BaseItemAdapter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.recyclerview.row.TvBaseListRowView
import com.gartetro.keep.data.model.BaseModel

abstract class TvListRowPresenter : SimpleModelAdapter() {
    open fun <RowModel : TvRowModel, M : BaseModel, V : HasView> registerRow(
        rowModelClass: Class<RowModel>,
        itemModelClass: Class<M>,
        itemViewCreator: ModelAdapter.ViewFactory<V>,
        itemBinder: ModelAdapter.PresenterFactory<V, M>?
    ) {
        // The holder lambda captures the item class and factories, so every holder made for this
        // row class shares the same item registration.
        registerModel(rowModelClass, {
            createRowView(it)
        }) {
            createRowHolder(itemModelClass, itemViewCreator, itemBinder, it)
        }
    }

    class TvListRowHolder<RowModel : TvRowModel, V : HasView, M : BaseModel>(
        view: TvBaseListRowView,
        private val itemModelClass: Class<M>,
        private val itemViewCreator: ModelAdapter.ViewFactory<V>,
        private val itemBinder: ModelAdapter.PresenterFactory<V, M>?
    ) :
        ItemPresenter<TvBaseListRowView, RowModel>(view) {

        /**
         * Inner, so that registerItems can read the holder's item class, view creator and binder.
         */
        inner class TvListRowAdapter : BaseItemAdapter() {
            override fun registerItems() {
                registerModel(itemModelClass, itemViewCreator, itemBinder)
            }
        }

        override fun bind(model: RowModel) {
            view.findViewById<TextView>(R.id.textTitle).text = model.title

            val rowContent = view.findViewById<CustomHorizontalGridView>(R.id.viewRowContent)
            // A new adapter on every bind means rebinding replaces the row's items instead of
            // changing the previous adapter.
            val adapter = TvListRowAdapter()
            adapter.setItems(model.items.orEmpty())
            // Null items become an empty list. count is applied only when showMore is true, so
            // showMore false with count 20 leaves the adapter's count unset.
            if (model.showMore) {
                adapter.setCount(model.count)
            }
            rowContent.adapter = adapter
        }
    }

    companion object {
        private fun createRowView(parent: ViewGroup) = TvBaseListRowView(parent.context)

        private fun <RowModel : TvRowModel, M : BaseModel, V : HasView> createRowHolder(
            itemModelClass: Class<M>,
            itemViewCreator: ModelAdapter.ViewFactory<V>,
            itemBinder: ModelAdapter.PresenterFactory<V, M>?,
            it: TvBaseListRowView
        ): ItemPresenter<TvBaseListRowView, RowModel> =
            TvListRowHolder(it, itemModelClass, itemViewCreator, itemBinder)
    }
}
