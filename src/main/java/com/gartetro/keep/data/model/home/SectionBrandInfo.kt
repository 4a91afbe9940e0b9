/*
 * Holds a list of brand entries with title, name, description, url and user id; cover and follow
 * state are private here.
 */
package com.gartetro.keep.data.model.home

class SectionBrandInfo {
    val brands: List<BrandInfo>? = null

    class BrandInfo {
        private val cover: String? = null
        val title: String? = null
        val name: String? = null
        val description: String? = null
        val url: String? = null
        val userId: String? = null
        private val followState: String? = null
    }
}
