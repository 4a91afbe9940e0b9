/*
 * Nests a list of titled HashTagOptions groups, each holding its own HashTagOption list.
 */
package com.gartetro.keep.data.model.social

class HashTagEntity(private val hashtag: List<HashTagOptions>? = null) {

    class HashTagOptions(private val title: String? = null,
                         private var hashTagOptions: List<HashTagOption>? = null)
}
