/*
 * Pairs the home header info with the list of tab entries, both nullable.
 */
package com.gartetro.keep.data.model.profile.v5

class PersonalHomeUserEntity(
        private val headInfo: PersonalHomeUserHeadEntity? = null,
        private val tabNames: List<TabEntity>? = null
)
