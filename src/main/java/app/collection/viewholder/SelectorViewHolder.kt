/*
 * Shows a selector's name as a clickable item; a click opens the course list screen for that
 * selector and tracks the selector's name.
 */
package app.collection.viewholder

import app.collection.model.SelectorModel
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseSelectorView
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity.Selector
import tv.browse.label.trackTypeClick

class SelectorViewHolder(view: TvBrowseSelectorView) : ItemPresenter<TvBrowseSelectorView, SelectorModel>(view) {

    override fun bind(model: SelectorModel) {
        model.selector.apply {
            view.setText(name)
            // Inside apply, this is the model's selector, so the click handler captures it.
            view.setOnClickListener { onItemClick(this) }
        }
    }

    private fun onItemClick(selector: Selector) {
        TvCourseListActivity.factory.start(view.context, selector.name, selector)
        trackTypeClick(selector.name)
    }
}
