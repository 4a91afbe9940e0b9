package app.recycler.adapter

import android.view.ViewGroup
import app.listener.ModelAdapter
import app.listener.SimpleModelAdapter
import app.recycler.presenter.HasView
import app.recycler.presenter.ItemPresenter
import com.gartetro.keep.data.model.BaseModel

/**
 * The list adapter of the newer screens: each model class is registered with the factory of its
 * item view and the factory of that view's presenter. Subclasses register in one of the hooks.
 * It can show at most [setCount] items, and ask for more when its last item is bound.
 */
abstract class BaseItemAdapter : SimpleModelAdapter() {
    private var maxCount: Int? = null
    private var loadMoreEnabled = false
    private var loadMoreAsked = false
    private var onLoadMore: (() -> Unit)? = null

    /** Whether another page follows the items shown; without one the last item asks for none. */
    var hasMore = true

    override fun onRegisterModels() {
        registerItems()
        registerItemTypes()
        registerTypes()
        registerMVP()
    }

    open fun registerItems() {}
    open fun registerItemTypes() {}
    open fun registerTypes() {}
    open fun registerMVP() {}

    @Suppress("UNCHECKED_CAST")
    fun <V : HasView, M : BaseModel> register(
        modelClass: Class<M>,
        viewFactory: (ViewGroup) -> V,
        presenterFactory: ((V) -> ItemPresenter<*, *>?)?
    ) = registerModel(
        modelClass,
        ModelAdapter.ViewFactory<V> { viewFactory(it) },
        presenterFactory?.let { factory -> ModelAdapter.PresenterFactory<V, M> { factory(it) as ItemPresenter<V, M>? } }
    )

    fun <V : HasView, M : BaseModel> registerItem(
        modelClass: Class<M>,
        viewFactory: (ViewGroup) -> V,
        presenterFactory: ((V) -> ItemPresenter<*, *>?)?
    ) = register(modelClass, viewFactory, presenterFactory)

    fun <V : HasView, M : BaseModel> registerModel(
        modelClass: Class<M>,
        viewFactory: (ViewGroup) -> V,
        presenterFactory: ((V) -> ItemPresenter<*, *>?)?
    ) = register(modelClass, viewFactory, presenterFactory)

    fun updateItems(list: List<BaseModel>?) = setItems(ArrayList(list.orEmpty()))

    /** Drops the items, before another list is set. */
    fun reset() = setItems(emptyList<BaseModel>())

    fun addItems(list: List<BaseModel>?) {
        if (list.isNullOrEmpty()) return
        val start = itemCount
        val all = ArrayList(items)
        all.addAll(list)
        items = all
        loadMoreAsked = false
        val inserted = itemCount - start
        if (inserted > 0) notifyItemRangeInserted(start, inserted)
    }

    /** Shows at most [count] items; null shows them all. */
    fun setCount(count: Int?) {
        maxCount = count
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val size = super.getItemCount()
        return maxCount?.let { minOf(it, size) } ?: size
    }

    fun enableLoadMore() {
        loadMoreEnabled = true
    }

    /** Called once each time the last item is bound, until more items come in. */
    fun setOnLoadMore(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun <R : BaseModel> setItems(modelData: List<R>) {
        loadMoreAsked = false
        super.setItems(modelData)
    }

    override fun onBindViewHolder(holder: ModelAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (loadMoreEnabled && hasMore && !loadMoreAsked && position == itemCount - 1) {
            loadMoreAsked = true
            onLoadMore?.invoke()
        }
    }

    companion object {
        /** Registers the adapter's models now, if its hooks have not run yet. */
        @JvmStatic
        fun <A : BaseItemAdapter> attach(adapter: A): A {
            if (adapter.viewFactories.isEmpty()) adapter.onRegisterModels()
            return adapter
        }
    }
}
