/*
 * Gathers the parts of the discovery page: a title, entrances, the selector, recommendations,
 * class and course sections, and plan topics.
 */
package com.gartetro.keep.data.model.refactor.course

class CourseDiscoveryEntity {
    private val title: String? = null
    private val entrances: MutableList<EntranceCell>? = null
    private val courseSelector: CourseSelector? = null
    private val recommendSection: RecommendSectionEntity? = null
    /**
     * Holds a single ClassSection even though the name is plural, unlike courseSections.
     */
    private val klassSections: ClassSection? = null
    private val courseSections: MutableList<CourseSection>? = null
    private val planTopicSection: PlanTopicSection? = null
}
