/*
 * Sets up the prime screen: a three-column grid of privilege items, filled once from
 * PrimeSellingConfig when the presenter is built, and a QR image that bind replaces. The adapter
 * property is initialised before the init block runs, so the grid receives a ready adapter.
 */
package app.tv.training.prime.presenter

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.prime.view.TvPrimeContentView
import app.recycler.presenter.ItemPresenter
import app.tv.training.prime.factory.PrimeRecyclerFactory
import app.tv.training.prime.model.QrCodeModel
import app.tv.training.tracking.PrimeSellingConfig
import app.util3.dpToPxInt
import com.gartetro.keep.data.model.BaseModel

class PrimeContentPresenter(view: TvPrimeContentView) : ItemPresenter<TvPrimeContentView, QrCodeModel>(view) {
    private val adapter = PrimeRecyclerFactory().apply {
        items = PrimeSellingConfig.getPrimeItems().toMutableList<BaseModel>()
    }

    init {
        view.findViewById<RecyclerView>(R.id.recyclerPrivileges).apply {
            layoutManager = GridLayoutManager(view.context, 3)
            addItemDecoration(PrimeItemDecoration())
            // The qualified reference is needed because a plain adapter here would name the
            // RecyclerView's own property.
            adapter = this@PrimeContentPresenter.adapter

        }
    }

    override fun bind(model: QrCodeModel) {
        view.findViewById<AppCompatImageView>(R.id.imgQrCode).setImageBitmap(model.qrCodeBitmap)
    }

    inner class PrimeItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view with no adapter position yields -1, so it gets no offset.
            val position = parent.getChildAdapterPosition(view)

            // Top spacing for every row after the first (grid of 3 columns)
            if (position >= 3) {
                // Positions 0 to 2 form the first row and get no gap, and position 3 starts the
                // second row.
                outRect.set(0, dpToPxInt(22), 0, 0)
            }

        }

    }

}
