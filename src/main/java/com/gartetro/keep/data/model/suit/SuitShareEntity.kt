/*
 * Holds share details for a suit: cover, name and schema, each null until set.
 */
package com.gartetro.keep.data.model.suit

class SuitShareEntity {
    private var cover: String? = null
    private var name: String? = null
    private var schema: String? = null
}
