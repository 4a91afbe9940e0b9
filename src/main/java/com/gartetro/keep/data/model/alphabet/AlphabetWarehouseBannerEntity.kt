/*
 * Banner entry with picture and pad picture URLs, a target URL and an id.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetWarehouseBannerEntity {
    private val picture: String? = null
    private val padPicture: String? = null
    private val url: String? = null
    private val id: String? = null
}
