/*
 * Button model pairing display content with a schema string.
 */
package com.gartetro.keep.data.model.store

class BottomButtonInfoEntity {
    var content: String? = null
    var schema: String? = null
}
