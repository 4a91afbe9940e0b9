/*
 * Adapter that shows each CourseModel as a TvBrowseCourseView held by a CourseViewHolder, with the
 * view set to fill its parent's width.
 */
package app.tv.browse

import android.view.ViewGroup
import app.collection.model.CourseModel
import app.collection.viewholder.CourseViewHolder
import app.recycler.adapter.BaseItemAdapter
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCourseView

class BrowseCourseRegistry : BaseItemAdapter() {

    override fun onRegisterModels() {
        registerModel(CourseModel::class.java, Companion::createWideCourseView, Companion::createCoursePresenter)
    }

    companion object {

        private fun createWideCourseView(parent: ViewGroup): TvBrowseCourseView {
            val view = TvBrowseCourseView.create(parent)
            // Set after create, so it replaces whatever width create gave the layout params.
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            return view
        }

        private fun createCoursePresenter(view: TvBrowseCourseView) = CourseViewHolder(view)
    }
}
