/*
 * Response whose data is a nullable list of CoachDataEntity.CourseCollectionInfo, null when unset,
 * alongside whatever CommonResponse holds.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.suit.CoachDataEntity

class CollectionResponseEntity : CommonResponse() {
    private var data: List<CoachDataEntity.CourseCollectionInfo>? = null
}
