/*
 * Adapter for the course row that pairs each CourseItemModel item with a TvBrowseCourseView, built
 * from the parent ViewGroup, and a CourseItemHolder that binds it.
 */
package app.suit.adapter

import android.view.ViewGroup
import app.recycler.adapter.BaseItemAdapter
import app.suit.item.model.CourseItemModel
import app.suit.item.presenter.CourseItemHolder
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCourseView

class CourseAdapter : BaseItemAdapter() {

    override fun registerItemTypes() {
        // registerItem ties the model class to the two factory functions in the companion object.
        registerItem(CourseItemModel::class.java, CourseAdapter::createItemView, CourseAdapter::createItemPresenter)
    }

    companion object {
        private fun createItemView(viewGroup: ViewGroup) = TvBrowseCourseView.create(viewGroup)
        private fun createItemPresenter(view: TvBrowseCourseView) = CourseItemHolder(view)
    }
}
