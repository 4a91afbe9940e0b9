/*
 * Binds one privilege grid cell by sending the icon resource to the image view and the name string
 * resource to the text view, so both fields must be valid resource ids.
 */
package app.tv.training.prime.presenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.prime.view.TvPrimeRecyclerView
import app.recycler.presenter.ItemPresenter
import app.tv.training.prime.model.PrivilegeItemModel

class PrimeRecyclerPresenter(view: TvPrimeRecyclerView) : ItemPresenter<TvPrimeRecyclerView, PrivilegeItemModel>(view) {
    override fun bind(model: PrivilegeItemModel) {
        view.findViewById<AppCompatImageView>(R.id.imgIcon).apply {
            setImageResource(model.iconRes)
        }
        view.findViewById<AppCompatTextView>(R.id.textName).setText(model.nameRes)
    }
}
