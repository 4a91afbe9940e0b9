/*
 * Gson-mapped VLog theme: its id and name, resources, music URLs, entry ids, and templates keyed
 * by string. Every field starts as null.
 */
package com.gartetro.keep.data.model.vlog

/**
 * VLog 主题
 */
class VLogTheme {
    private val id: String? = null

    private val name: String? = null

    private val resourceList: List<VLogResource>? = null

    private val musicUrls: List<String>? = null

    private val entryIds: List<String>? = null

    private val templateConfigMap: Map<String, VLogTemplate>? = null

    private val videoRatio: String? = null

    private val source: String? = null
}
