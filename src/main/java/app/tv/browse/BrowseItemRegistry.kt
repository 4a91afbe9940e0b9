/*
 * Maps each browse section type to the model it shows and to the factories that build that model's
 * TV view and its view holder, all registered in onRegisterModels. Seven sections are registered.
 * RecommendSection and HotSection both carry CourseModel items and get TvBrowseCourseView with
 * CourseViewHolder, through separate but identical factory pairs. The companion's factories are
 * private and are referenced here only as function references, so rows get their views and holders
 * only through registerRow.
 */
package app.tv.browse

import android.view.ViewGroup
import app.collection.model.CollectionInfoModel
import app.collection.model.CourseModel
import app.collection.model.HistoryEmptyModel
import app.collection.model.IxbeVexModel
import app.collection.model.SelectorModel
import app.collection.model.SuitModel
import app.collection.viewholder.CollectionViewHolder
import app.collection.viewholder.CourseViewHolder
import app.collection.viewholder.HistoryEmptyViewHolder
import app.collection.viewholder.IxbeVexViewHolder
import app.collection.viewholder.SelectorViewHolder
import app.collection.viewholder.SuitViewHolder
import app.tv.row.TvListRowPresenter
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCollectionView
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseCourseView
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseHistoryEmptyView
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseIxbeVexView
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseSelectorView
import com.gartetro.androidtv.business.browse.mvp.item.view.TvBrowseSuitView
import tv.browse.section.CollectionSection
import tv.browse.section.CustomSection
import tv.browse.section.FeaturedSection
import tv.browse.section.HotSection
import tv.browse.section.NewSection
import tv.browse.section.RecommendSection
import tv.browse.section.SeriesSection

/**
 * 注册器
 */
class BrowseItemRegistry : TvListRowPresenter() {

    /**
     * Each call passes the section class, the item model class, a view factory that takes the
     * parent ViewGroup, and a holder factory that takes the view that factory produced, so the
     * view type of each pair must match.
     */
    override fun onRegisterModels() {
        registerRow(CollectionSection::class.java, SuitModel::class.java, Companion::createSuitView, Companion::createSuitPresenter)
        registerRow(SeriesSection::class.java, CollectionInfoModel::class.java, Companion::createCollectionView, Companion::createCollectionPresenter)
        // RecommendSection and HotSection share CourseModel, so the section class, not the model,
        // tells these two rows apart.
        registerRow(RecommendSection::class.java, CourseModel::class.java, Companion::createCourseRowView, Companion::createCourseRowPresenter)
        registerRow(FeaturedSection::class.java, HistoryEmptyModel::class.java, Companion::createHistoryEmptyView, Companion::createHistoryEmptyPresenter)
        registerRow(CustomSection::class.java, SelectorModel::class.java, Companion::createSelectorView, Companion::createSelectorPresenter)
        registerRow(HotSection::class.java, CourseModel::class.java, Companion::createCourseView, Companion::createCoursePresenter)
        registerRow(NewSection::class.java, IxbeVexModel::class.java, Companion::createIxbeVexView, Companion::createIxbeVexPresenter)
    }

    /**
     * Views are built at the size create gives them; unlike BrowseCourseRegistry, no width is
     * overridden for course views here.
     */
    companion object {

        private fun createSuitView(parent: ViewGroup) = TvBrowseSuitView.create(parent)

        private fun createSuitPresenter(view: TvBrowseSuitView) = SuitViewHolder(view)

        private fun createCourseView(parent: ViewGroup) = TvBrowseCourseView.create(parent)

        private fun createCoursePresenter(view: TvBrowseCourseView) = CourseViewHolder(view)

        private fun createIxbeVexView(parent: ViewGroup) = TvBrowseIxbeVexView.create(parent)

        private fun createIxbeVexPresenter(view: TvBrowseIxbeVexView) = IxbeVexViewHolder(view)

        private fun createCollectionView(parent: ViewGroup) = TvBrowseCollectionView.create(parent)

        private fun createCollectionPresenter(view: TvBrowseCollectionView) = CollectionViewHolder(view)

        /**
         * Same construction as createCourseView, kept as its own pair for the RecommendSection
         * row.
         */
        private fun createCourseRowView(parent: ViewGroup) = TvBrowseCourseView.create(parent)

        private fun createCourseRowPresenter(view: TvBrowseCourseView) = CourseViewHolder(view)

        private fun createHistoryEmptyView(parent: ViewGroup) = TvBrowseHistoryEmptyView.create(parent)

        private fun createHistoryEmptyPresenter(view: TvBrowseHistoryEmptyView) = HistoryEmptyViewHolder(view)

        private fun createSelectorView(parent: ViewGroup) = TvBrowseSelectorView.create(parent)

        private fun createSelectorPresenter(view: TvBrowseSelectorView) = SelectorViewHolder(view)
    }
}
