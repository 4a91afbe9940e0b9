/*
 * One personal home tab, made of a module name and its title, both nullable.
 */
package com.gartetro.keep.data.model.profile.v5

class TabEntity(
        private val module: String? = null,
        private val title: String? = null
)
