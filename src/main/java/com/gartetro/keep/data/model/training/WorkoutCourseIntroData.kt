/*
 * Models a course intro response whose data holds a plan cover, permission flags and a list of
 * videos. Each video offers resources in sd, hd and fhd plus a default format. The nested classes
 * only hold fields, and data can be passed to the constructor or left null.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class WorkoutCourseIntroData(private val data: CourseIntroData? = null) : CommonResponse() {

    class CourseIntroData {
        private var videoInfos: List<VideoInfosBean>? = null
        private var planCover: String? = null
        private var permission: PermissionBean? = null
    }

    class PermissionBean {
        private var isMembership = false
        private var isInSuit = false
    }

    class VideoInfosBean {
        private var type: String? = null
        private var defaultFormat: String? = null

        private var id: String? = null

        private var title: String? = null
        private var cover: String? = null
        private var description: String? = null
        private var videoResources: VideoResourcesBean? = null
    }

    class VideoResourcesBean {
        private var sd: VideoBean? = null
        private var hd: VideoBean? = null
        /**
         * The default entry has the same VideoBean shape as the other definitions, so it carries
         * its own formatType.
         */
        private var defaultFormat: VideoBean? = null
        private var fhd: VideoBean? = null
    }

    /**
     * Every parameter has a default, so a VideoBean can be built with none. Strings default to
     * empty rather than null, and numbers default to 0.
     */
    class VideoBean(private val formatType: String? = "",
                    private val url: String? = "",
                    private val size: Int = 0,
                    private val height: Int = 0,
                    private val weight: Int = 0,
                    private val transcodeDefinition: Int = 0,
                    private val md5: String? = "",
                    private val duration: Int = 0)
}
