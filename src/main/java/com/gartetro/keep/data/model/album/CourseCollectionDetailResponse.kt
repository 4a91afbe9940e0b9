/*
 * Exposes a CourseCollectionDetailEntity as the public data of a CommonResponse.
 */
package com.gartetro.keep.data.model.album

import com.gartetro.keep.data.model.common.CommonResponse

class CourseCollectionDetailResponse : CommonResponse() {
    val data: CourseCollectionDetailEntity? = null
}
