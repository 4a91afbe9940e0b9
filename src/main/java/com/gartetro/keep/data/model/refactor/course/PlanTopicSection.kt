/*
 * Groups PlanTopic entries under a name, with moreText and more kept as separate strings.
 */
package com.gartetro.keep.data.model.refactor.course

class PlanTopicSection {
    private val sectionName: String? = null
    private val moreText: String? = null
    private val more: String? = null
    private val planTopics: MutableList<PlanTopic>? = null
}
