/*
 * Holds nested data for a playground screen: a top-level entity with lists of sections and plan
 * topics. Each section can carry banners, entrance cells, activity info and course selector
 * buttons. Every field is private, defaults to null, false or zero, and has no accessor, so
 * nothing in these classes reads or writes them. Any values must be filled and read from outside,
 * by reflection.
 */
package com.gartetro.keep.data.model

import com.gartetro.keep.data.model.community.BannerEntity
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.keep.data.model.refactor.course.EntranceCell

class PlayGroundDataEntity {
    private val sections: List<PlayGroundSectionEntity?>? = null
    private val planTopics: List<PlanTopicDataEntity?>? = null

    class PlayGroundSectionEntity {
        private val sectionName: String? = null
        private val type: String? = null
        private val more: String? = null
        private val moreText: String? = null
        private val banners: List<BannerEntity.BannerData?>? = null
        private val entrances: List<EntranceCell?>? = null
        private val activities: List<PlayGroundActivityInfo?>? = null
        private val selectorButtons: List<CoursesSelectorEntity?>? = null
    }

    class CoursesSelectorEntity {
        private val name: String? = null
        private val category: String? = null
        private val subCategory: String? = null
        /**
         * Each selector key maps to a set of values, and both the sets and their entries may be
         * null.
         */
        private val selectors: Map<String, Set<String?>?>? = null
        private val schema: String? = null
        private val marked = false
    }

    class PlanTopicDataEntity {
        private val displayType: String? = null
        private val name: String? = null
        private val description: String? = null
        private val recPicture: String? = null
        private val picture: String? = null
        private val video: String? = null
        private val id: String? = null
        /**
         * planIds and plans are separate lists, and nothing here keeps them the same length or
         * order.
         */
        private val planIds: List<String?>? = null
        private val plans: List<SlimCourseData?>? = null
        private val category: String? = null
        private val userGroupIds: List<Int?>? = null
    }

    class PlayGroundActivityInfo {
        private val activityName: String? = null
        private val entryImage: String? = null
        private val activityUrl: String? = null
        private val activityNo: String? = null
        /**
         * The counts and status default to 0 and the times to 0L until filled from outside.
         */
        private val joinNum = 0
        private val processingStatus = 0
        private val activityStartTime: Long = 0
        private val activityEndTime: Long = 0
        private val showUserCount = 0
    }
}
