/*
 * Entry data: a public flag, star count, existence flag, photo, content and schema.
 */
package com.gartetro.keep.data.model.logdata

class EntryInfo {
    private var `public`: Boolean = false
    private var stars: Int = 0
    private var exist: Boolean = false
    private var photo: String? = null
    private var content: String? = null
    private var schema: String? = null
}
