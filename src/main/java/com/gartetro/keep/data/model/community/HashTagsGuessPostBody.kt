/*
 * Request body that sends one nullable text string.
 */
package com.gartetro.keep.data.model.community

class HashTagsGuessPostBody {
    private var text: String? = null
}
