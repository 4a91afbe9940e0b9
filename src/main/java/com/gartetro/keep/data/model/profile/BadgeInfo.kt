/*
 * Holds a badge's type, schema and text as three nullable strings, all null until set.
 */
package com.gartetro.keep.data.model.profile

class BadgeInfo {
    private var type: String? = null
    private var schema: String? = null
    private var text: String? = null

}
