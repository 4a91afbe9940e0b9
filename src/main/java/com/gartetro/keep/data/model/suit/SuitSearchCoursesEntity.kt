/*
 * Models a course search response: the JSON key data maps to entityData, which holds a scrollId
 * and a list of CourseData. Field types bind the wire format, so duration is read as a string, not
 * a number.
 */
package com.gartetro.keep.data.model.suit

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class SuitSearchCoursesEntity : CommonResponse() {
    @SerializedName("data")
    private var entityData: EntityData? = null

    class EntityData {
        private var scrollId: String? = null
        private var searchItems: List<CourseData>? = null
    }

    class CourseData {
        private var category: String? = null
        private var difficulty: String? = null
        private var duration: String? = null
        /**
         * Equipment entries reuse ArrangeEntity.Equipment, so changes there also change how search
         * results deserialize.
         */
        private var equipments: List<ArrangeEntity.Equipment>? = null
        private var hasPlus: Boolean = false
        private var id: String? = null
        private var name: String? = null
        private var picture: String? = null
        private var schema: String? = null
        private var type: String? = null
    }
}
