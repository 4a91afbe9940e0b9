/*
 * Generic section wrapper whose subclasses fix sectionType through the constructor.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

open class IxbeVexDetailSectionEntity<out T : BaseDetailSectionEntity>(
    val sectionType: String? = null
) : Serializable {
    private var sectionTitle: String? = null
    private var sectionId: Int = 0
    var sectionDetail: @UnsafeVariance T? = null
        private set
}
