/*
 * Shows the page background picture and its cover view. The image load is started even for an
 * empty URL, but in that case both the picture and the cover are hidden; any non-empty URL shows
 * them.
 */
package app.suit.page.presenter

import android.view.View
import app.recycler.presenter.ItemPresenter
import app.suit.page.model.BackgroundModel
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainBackgroundView
import com.gartetro.keep.commonui.image.view.KeepImageView
import tv.browse.label.loadImage

class BackgroundViewHolder(view: TvSuitMainBackgroundView) : ItemPresenter<TvSuitMainBackgroundView, BackgroundModel>(view) {

    override fun bind(model: BackgroundModel) {
        view.findViewById<KeepImageView>(R.id.imgWorkoutPicture).loadImage(model.pictureUrl)
        view.findViewById<KeepImageView>(R.id.imgWorkoutPicture).setVisible(model.pictureUrl.isNotEmpty())
        view.findViewById<View>(R.id.viewCover).setVisible(model.pictureUrl.isNotEmpty())
    }
}
