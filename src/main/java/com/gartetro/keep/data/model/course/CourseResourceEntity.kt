/*
 * Serializable course resource record; id, hash, url, size, name and lastModify have public
 * getters but private setters, while the rest stay private.
 */
package com.gartetro.keep.data.model.course

import java.io.Serializable

/**
 * No serialVersionUID is declared, so adding or removing fields changes the computed one and older
 * serialized copies stop loading.
 */
class CourseResourceEntity : Serializable {
    private var type: String? = null
    var hash: String? = null
        private set
    var url: String? = null
        private set
    private var thumbnail: String? = null
    private var duration: Double = 0.toDouble()

    private var fileCount: Int = 0
    private var version: Int = 0
    var id: String? = null
        private set
    var size: Int = 0
        private set
    var name: String? = null
        private set
    var lastModify: Long = 0
        private set
}
