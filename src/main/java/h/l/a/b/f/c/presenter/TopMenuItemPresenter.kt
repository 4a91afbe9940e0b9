/*
 * Presents one top-menu text item: its title, a color and size that depend on focus, and a click
 * that posts the item's position as the tab to the TvMainViewModel found from the view. The style
 * is recomputed on each focus change from the view's isSelected flag, which MainContentPresenter
 * sets when the grid selection moves.
 */
package h.l.a.b.f.c.presenter

import android.util.TypedValue
import android.view.View
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources
import app.util4.LazyUtils
import h.l.a.b.f.c.model.TopMenuItemModel
import app.main.viewmodel.TvMainViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.main.mvp.view.TvMainTopMenuItemView

class TopMenuItemPresenter(view: TvMainTopMenuItemView) :
    ItemPresenter<TvMainTopMenuItemView, TopMenuItemModel>(view) {

    /**
     * Resolved from the view on first access, which happens on the first click.
     */
    val navigator by LazyUtils.lazyFast {
        TvMainViewModel.fromView(view)
    }

    init {
        bindListeners()
    }

    override fun bind(model: TopMenuItemModel) {
        model.title?.let { view.text = it }
    }

    private fun applyFocusStyle(isSelectedView: Boolean, hasFocus: Boolean) {
        // Selected and focused gives dark text; selected without focus gives brand green;
        // unselected gives translucent white. The size is medium whenever the item is selected,
        // whatever its focus.
        view.setTextColor(
            AppResources.getColor(
                when {
                    isSelectedView && hasFocus -> R.color.transparent_black_90
                    isSelectedView -> R.color.brand_green
                    else -> R.color.transparent_whiteFFF_63
                }
            )
        )
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppResources.getDimensionPixelSize(
                if (isSelectedView) R.dimen.tv_text_size_medium else R.dimen.tv_text_size_small
            ).toFloat()
        )
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        applyFocusStyle(view.isSelected, hasFocus)
    }

    private fun onItemClick(view: View) {
        navigator.postTab(position)
    }

    private fun bindListeners() {
        view.setOnFocusChangeListener(::onFocusChanged)
        view.setOnClickListener(::onItemClick)
    }

}
