/*
 * Extends CommonResponse with a nullable CollectionData payload.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.common.CommonResponse

class CollectionCourseDataEntity : CommonResponse() {
    /**
     * Java sees a plain field, no getter or setter; null until assigned.
     */
    @JvmField
    var data: CollectionData? = null

}
