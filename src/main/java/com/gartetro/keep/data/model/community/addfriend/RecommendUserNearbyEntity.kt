/*
 * Wraps an optional list of recommended users, which defaults to null.
 */
package com.gartetro.keep.data.model.community.addfriend

class RecommendUserNearbyEntity(private val users: List<RecommendUserContent>? = null)
