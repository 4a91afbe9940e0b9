/*
 * Flat BaseModel for one related item of a hashtag, held singly by HashtagRelatedResponse and in
 * lists by HashtagRelatedItemData. Apart from the two Int values, every field is a nullable String
 * or string list defaulting to null, so readers must null-check each one.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.BaseModel

/**
 * All fields are val, so an instance cannot change after construction; pioneer and liveUserCount
 * fall back to 0 when not supplied.
 */
class HashtagRelatedEntity constructor(private val id: String? = null,
                                       private val type: String? = null,
                                       private val photo: String? = null,
                                       private val title: String? = null,
                                       private val calorie: String? = null,
                                       private val price: String? = null,
                                       private val url: String? = null,
                                       private val source: String? = null,
                                       private val difficulty: String? = null,
                                       private val averageDuration: String? = null,
                                       private val pioneer: Int = 0,
                                       private val liveUserCount: Int = 0,
                                       private val tags: List<String>? = null,
                                       private val desc: String? = null,
                                       private val shortDesc: String? = null,
                                       private val schema: String? = null) : BaseModel()
