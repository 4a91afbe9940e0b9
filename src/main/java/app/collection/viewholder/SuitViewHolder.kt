/*
 * Binds a suit card with its cover, title and subtitle, and routes the suit's scheme on click. A
 * null suit takes a separate path that blanks the card and removes the listener, so a recycled
 * card keeps no stale data or click.
 */
package app.collection.viewholder

import android.widget.TextView
import app.collection.model.SuitModel
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseSuitView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity.Suit
import app.scheme.core.SchemeRouter
import tv.browse.label.loadImage

/**
 *
 * Desc: 普通套装
 *
 */
class SuitViewHolder(view: TvBrowseSuitView) : ItemPresenter<TvBrowseSuitView, SuitModel>(view) {

    override fun bind(model: SuitModel) {
        val suit = model.suit
        // A null suit clears the image, texts and click listener.
        if (suit == null) {
            view.findViewById<KeepImageView>(R.id.imgCover).loadImage(null)
            view.findViewById<TextView>(R.id.textSuitTipTitle).text = ""
            view.findViewById<TextView>(R.id.textSuitTipDesc).text = ""
            view.setOnClickListener(null)
            return
        }
        view.findViewById<KeepImageView>(R.id.imgCover).loadImage(suit.picture, isHighQuality = true)
        // A null title or subtitle is shown as empty text.
        view.findViewById<TextView>(R.id.textSuitTipTitle).text = suit.title ?: ""
        view.findViewById<TextView>(R.id.textSuitTipDesc).text = suit.subTitle ?: ""
        view.setOnClickListener { onItemClick(suit) }
    }

    private fun onItemClick(suit: Suit) {
        // A null scheme is routed as an empty string; unlike CollectionViewHolder, there is no
        // canHandle check and no fallback screen.
        SchemeRouter.route(view.context, suit.schema ?: "")
    }
}
