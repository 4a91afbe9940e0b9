/*
 * Collects what a hashtag detail response carries into one BaseModel, nesting the creator,
 * related-entry and tab types defined alongside it. Every field defaults to null except followed,
 * which defaults to false.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.alphabet.AlphabetTerm

/**
 * followed is the only var, so it is the only value that can change after construction.
 */
class HashtagDetailEntity constructor(private val hashtag: HashTag? = null,
                                      private val headerContent: String? = null,
                                      private val creator: HashtagCreator? = null,
                                      private val relatedHashtags: List<String>? = null,
                                      private val relatedEntity: HashtagRelatedResponse? = null,
                                      private val relatedTerms: List<AlphabetTerm>? = null,
                                      private val tabs: List<HashtagRelatedTab>? = null,
                                      private var followed: Boolean = false) : BaseModel()
