/*
 * Maps each PrivilegeItemModel item to a TvPrimeRecyclerView row driven by a
 * PrimeRecyclerPresenter; onRegisterModels pairs the view builder with the presenter builder so
 * the adapter can create both for every such item.
 */
package app.tv.training.prime.factory

import android.view.ViewGroup
import app.listener.SimpleModelAdapter
import app.recycler.presenter.ItemPresenter
import app.tv.training.prime.model.PrivilegeItemModel
import app.tv.training.prime.presenter.PrimeRecyclerPresenter
import com.gartetro.androidtv.business.training.mvp.prime.view.TvPrimeRecyclerView

class PrimeRecyclerFactory : SimpleModelAdapter() {

    override fun onRegisterModels() {
        registerModel(PrivilegeItemModel::class.java,
                { createRecycler(it) },
                { createPresenter(it) })
    }

    private fun createRecycler(group: ViewGroup): TvPrimeRecyclerView {
        return TvPrimeRecyclerView.inflate2(group)
    }

    private fun createPresenter(view: TvPrimeRecyclerView): ItemPresenter<TvPrimeRecyclerView, PrivilegeItemModel> {
        return PrimeRecyclerPresenter(view)
    }

}
