/*
 * Holds a single private, nullable slogan string.
 */
package com.gartetro.keep.data.model.suit

class SavePurposeParam {
    private var slogan: String? = null
}
