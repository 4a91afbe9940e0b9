/*
 * Pairs a nullable list of type strings with a nullable version string.
 */
package com.gartetro.keep.data.model.account

class PrivacyEntity {
    private val types: List<String>? = null
    private val version: String? = null
}
