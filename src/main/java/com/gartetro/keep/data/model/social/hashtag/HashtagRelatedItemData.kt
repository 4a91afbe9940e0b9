/*
 * Holds the related-entity list that Gson reads from the JSON key hashtagEntityDetails into
 * entities.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.google.gson.annotations.SerializedName

class HashtagRelatedItemData @JvmOverloads  constructor(@SerializedName("hashtagEntityDetails")
                                                        private val entities: List<HashtagRelatedEntity>? = null)
