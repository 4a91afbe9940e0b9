/*
 * Wraps the nullable list of recommended suits for a response.
 */
package com.gartetro.keep.data.model.krime.suit

class HttpSuitRecommendItemWrapper {
    private var suits: ArrayList<HttpSuitRecommendItem>? = null
}
