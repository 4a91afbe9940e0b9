package com.gartetro.keep.data.model.social.hashtag

import java.io.Serializable

/**
 * 话题详情，tab实体
 */
class HashtagRelatedTab constructor(private var type: String? = null,
                                    private var title: String? = null) : Serializable
