/*
 * Four optional string fields, each defaulting to null, so the class can be built with no
 * arguments.
 */
package com.gartetro.keep.data.model.timeline.hashtag

class RecommendBannerEntity(private val id: String? = null,
                            private val title: String? = null,
                            private val schema: String? = null,
                            private val photo: String? = null) {

}
