/*
 * One brand entry: user id, name, title, cover, description, link and follow state, all nullable
 * strings.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description: 品牌诊所
 */
class BrandInfo {
    private val userId: String? = null

    private val name: String? = null

    private val title: String? = null

    private val cover: String? = null

    private val description: String? = null

    private val url: String? = null

    private val followState: String? = null
}
