/*
 * Maps font keys to values, paired with a list of alias names.
 */
package com.gartetro.keep.data.model.util

class FontItem {
    var font: Map<String, String>? = null
    var aliasName: List<String>? = null
}
