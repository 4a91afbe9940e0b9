/*
 * Search tag with a nullable integer id and a name.
 */
package com.gartetro.keep.data.model.store

class GoodsSearchTag {
    var tagId: Int? = null
    var tagName: String? = null
}
