/*
 * Holds one page of recommended user profiles with its page and count numbers.
 */
package com.gartetro.keep.data.model.community.addfriend

class RecommendUserByTagEntity {

    private var profiles: List<RecommendUserContent>? = null

    private var page: Int = 0
    private var count: Int = 0
}
