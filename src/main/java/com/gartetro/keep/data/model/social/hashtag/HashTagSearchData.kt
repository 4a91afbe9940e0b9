/*
 * Wraps a possibly null list of hashtag search models.
 */
package com.gartetro.keep.data.model.social.hashtag

class HashTagSearchData(val hashtags: List<HashTagSearchModel>? = null)
