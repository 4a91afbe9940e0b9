/*
 * Flattens one predictive search suggestion into a single class: user fields such as username,
 * avatar and fans sit beside content fields such as title, photo and cover, and keyword fields.
 * Only viewCount is non-null, defaulting to 0; every other parameter defaults to null, so Kotlin
 * also generates a parameterless constructor.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.BaseModel

class PredictiveSearchModel(
    private val id: String? = null,
    private val entityType: String? = null,
    private val username: String? = null,
    private val avatar: String? = null,
    private val gender: String? = null,
    private val bio: String? = null,
    private val verifiedIconResourceId: String? = null,
    private val verifiedIconResourceIdWithSide: String? = null,
    private val memberStatus: Int? = null,
    private val fans: Int? = null,
    private val entries: Int? = null,
    private val title: String? = null,
    private val type: String? = null,
    private val photo: String? = null,
    private val desc: String? = null,
    private val cover: String? = null,
    private val text: String? = null,
    private val keyword: String? = null,
    private val name: String? = null,
    private val blockType: String? = null,
    private val count: Int? = null,
    private val viewCount: Int = 0,
) : BaseModel()
