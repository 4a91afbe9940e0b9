/*
 * Binds a course collection card with its cover, name, description labels and an info line, then
 * sets a click handler. Each bind sets the cover, name and info text again, so a reused card shows
 * only the current model's data. A click uses the collection's own scheme when SchemeRouter can
 * handle it. Otherwise it opens the course list screen for the collection.
 */
package app.collection.viewholder

import android.widget.LinearLayout
import android.widget.TextView
import app.collection.model.CollectionInfoModel
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources.getFormattedString
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.browse.activity.TvCourseListActivity
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCollectionView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.suit.CoachDataEntity.CourseCollectionInfo
import app.scheme.core.SchemeRouter
import tv.browse.label.bindLabel
import tv.browse.label.loadImage

class CollectionViewHolder(view: TvBrowseCollectionView) : ItemPresenter<TvBrowseCollectionView, CollectionInfoModel>(view) {

    override fun bind(model: CollectionInfoModel) {
        val collectionInfo = model.collectionInfo
        view.findViewById<KeepImageView>(R.id.imgCover)
                .loadImage(collectionInfo.cover, isHighQuality = true)
        // A null name is shown as empty text.
        view.findViewById<TextView>(R.id.textCollectionName).text = collectionInfo.name
                ?: ""
        bindLabel(view.findViewById<LinearLayout>(R.id.layoutDescLabel),
                view.findViewById(R.id.imgDescLabelIcon),
                view.findViewById(R.id.textDescLabel),
                collectionInfo.descLabels
        )
        // 没有副标题时显示课程数量
        view.findViewById<TextView>(R.id.textCollectionInfo).text = collectionInfo.subtitle.takeUnless { it.isNullOrEmpty() }
                ?: getFormattedString(R.string.tv_course_list_count, (collectionInfo.planIds ?: emptyList()).size)
        view.setOnClickListener {  onItemClick(collectionInfo) }
    }

    private fun onItemClick(info: CourseCollectionInfo) {
        val route = info.schema
        // The scheme is used only if it is non-empty and SchemeRouter reports that it can handle
        // it; the return keeps the fallback from also opening the course list.
        if (!route.isNullOrEmpty() && SchemeRouter.canHandle(route)) {
            SchemeRouter.route(view.context, route)
            return
        }
        // Fallback: opens the course list for this collection, passing an empty id when the
        // collection id is null.
        TvCourseListActivity.factory.startCollection(view.context, info.name, info.id ?: "", info.type)
    }
}
