/*
 * Converts explore and my-course response entities into TvRowModel rows of item models for the
 * browse screens. Explore rows always come in this order: the selector row, the live module, the
 * perfect-course modules, then plan topics with plans. My-course sections keep their response
 * order. Each known section type goes to a builder that returns null for an empty list, and
 * unknown types are dropped. mergeExploreSections rebuilds the explore rows from the old selectors
 * and the new plan topics only.
 */
package tv.browse.label

import app.collection.model.CollectionInfoModel
import app.collection.model.CourseModel
import app.collection.model.IxbeVexModel
import app.collection.model.SelectorModel
import app.collection.model.SuitModel
import app.tv.row.TvRowModel
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity.MainSectionType
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.keep.data.model.suit.CoachDataEntity
import tv.browse.section.CollectionSection
import tv.browse.section.CustomSection
import tv.browse.section.HotSection
import tv.browse.section.NewSection
import tv.browse.section.RecommendSection
import tv.browse.section.SeriesSection

fun toCollectionItems(
    joinedWorkouts: List<CoachDataEntity.JoinedWorkoutEntity>?,
    collectionName: String?,
    isSeriesCourse: Boolean
): List<BaseModel> {
    // A null list gives no items. courseId carries the collection name, and enabled follows
    // isSeriesCourse.
    return (joinedWorkouts ?: emptyList()).map { workout ->
        CourseModel(
            courseData = SlimCourseData(workout),
            courseId = collectionName,
            source = "collection",
            enabled = isSeriesCourse
        )
    }
}

fun toSelectorItems(courseList: List<SlimCourseData>?, selectorName: String?): List<BaseModel> {
    // Every selector item is enabled, and a null list gives no items.
    return (courseList ?: emptyList()).map { course ->
        CourseModel(
            courseData = course,
            courseId = selectorName,
            source = "selector",
            enabled = true
        )
    }
}

fun buildExploreSections(entity: TvExploreCourseEntity?): List<TvRowModel> {
    val sections = mutableListOf<TvRowModel>()
    // The selector row is added only when the list is non-empty.
    entity?.selectors?.takeIf { it.isNotEmpty() }?.let { sections.add(buildSelectorSection(it)) }
    // A present live module always adds a row, even when liveCourses is null. In that case the row
    // is empty.
    entity?.ixbeVexModule?.let { sections.add(buildLiveModuleSection(it, isSingle = false)) }
    entity?.perfectCourseModule?.let { sections.addAll(buildLiveModuleSections(it, isSingle = true)) }
    // Topics whose plans are null or empty are dropped, so they never produce a row.
    val planTopics = (entity?.planTopics ?: emptyList()).filter { it.plans?.isNotEmpty() == true }
    planTopics.forEach { sections.add(buildPlanTopicSection(it)) }
    return sections
}

fun buildLiveModuleSection(module: TvExploreCourseEntity.IxbeVexModule, isSingle: Boolean): TvRowModel {
    // Each live course takes the module title as courseId and the albumId as subtitle. isSingle
    // becomes the live flag.
    val items = (module.liveCourses ?: emptyList()).map {
        IxbeVexModel(
            ixbeVex = it,
            live = isSingle,
            courseId = module.title,
            subtitle = module.albumId,
            source = "explore"
        )
    }
    return NewSection(module.title ?: "", items)
}

fun buildPlanTopicSection(topic: TvExploreCourseEntity.PlanTopic): TvRowModel {
    // The topic name is passed as is and may be null.
    val items = (topic.plans ?: emptyList()).map { CourseModel(it, courseId = topic.name, source = "explore", enabled = true) }
    return HotSection(topic.name, items)
}

fun buildLiveModuleSections(modules: List<TvExploreCourseEntity.IxbeVexModule>, isSingle: Boolean): List<TvRowModel> {
    // Uses the same mapping as buildLiveModuleSection and produces one NewSection per module, in
    // list order.
    return modules.map { module ->
        val items = (module.liveCourses ?: emptyList()).map {
            IxbeVexModel(
                ixbeVex = it,
                live = isSingle,
                courseId = module.title,
                subtitle = module.albumId,
                source = "explore"
            )
        }
        NewSection(module.title ?: "", items)
    }
}

fun buildSelectorSection(selectors: List<TvExploreCourseEntity.Selector>): TvRowModel {
    val items = selectors.map { SelectorModel(it) }
    // The row title comes from resources, not from the response.
    return CustomSection(AppResources.getString(R.string.tv_section_more_exercise_guide), items)
}

fun mergeExploreSections(
    oldEntity: TvExploreCourseEntity?,
    newEntity: TvExploreCourseEntity?
): List<TvRowModel>? {
    // A null new entity gives null rather than an empty list.
    if (newEntity == null) return null
    // Live modules are always dropped here. Selectors come from the old entity, so a null
    // oldEntity gives no selector row.
    return buildExploreSections(
        TvExploreCourseEntity(
            ixbeVexModule = null,
            perfectCourseModule = null,
            selectors = oldEntity?.selectors,
            planTopics = newEntity.planTopics
        )
    )
}

fun buildMyCourseSections(entity: TvMyCourseEntity?): List<TvRowModel> {
    val sections = entity?.sections ?: emptyList()
    val models = mutableListOf<TvRowModel>()
    sections.forEach { section ->
        val model = when {
            section.type == MainSectionType.HISTORY_COURSES -> {
                // The third argument becomes each item's entry source, either "history" or
                // "recommend".
                buildCourseSection(section.sectionName, section.recentCourses, "history")
            }
            section.type == MainSectionType.SUIT -> {
                buildSuitSection(section.sectionName, section.multiSuit?.platformSuits)
            }
            section.type == MainSectionType.COURSE_ALBUM -> {
                buildCollectionSection(section.sectionName, section.albums)
            }
            section.type == MainSectionType.RECOMMEND_COURSES -> {
                buildCourseSection(section.sectionName, section.recommendCourses, "recommend")
            }
            else -> null
        }
        model?.let { models.add(it) }
    }
    return models
}

fun buildCollectionSection(
    title: String?,
    collections: List<CoachDataEntity.CourseCollectionInfo>?
): TvRowModel? {
    // An empty or null list gives no row at all, rather than an empty row.
    if (collections.isNullOrEmpty()) return null
    val items = collections.map { CollectionInfoModel(it) }
    return SeriesSection(title ?: "", items)
}

fun buildCourseSection(
    title: String?,
    courses: List<SlimCourseData>?,
    entrySource: String?
): TvRowModel? {
    if (courses.isNullOrEmpty()) return null
    // A null entrySource becomes an empty string. The section title is also used as each item's
    // courseId.
    val items = courses.map { CourseModel(it, title, entrySource.orEmpty()) }
    return RecommendSection(title ?: "", items)
}

fun buildSuitSection(title: String?, suits: List<TvMyCourseEntity.Suit>?): TvRowModel? {
    if (suits.isNullOrEmpty()) return null
    val items = suits.map { SuitModel(it) }
    return CollectionSection(title ?: "", items)
}
