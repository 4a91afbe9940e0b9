/*
 * One name with its mobile numbers; the default LinkedHashSet keeps insertion order and drops
 * duplicates.
 */
package com.gartetro.keep.data.model.community.contacts

class UploadContactsEntity(
        private val name: String? = "",
        private var mobile: Set<String> = LinkedHashSet()
)
