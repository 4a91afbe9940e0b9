/*
 * A schema link paired with its description text.
 */
package com.gartetro.keep.data.model.home

class SkipInfoEntity {
    var schema: String? = null
    var desc: String? = null
}
