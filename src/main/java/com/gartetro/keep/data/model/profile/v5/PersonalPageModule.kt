/*
 * Describes one personal page module by its name, title, an ad trace map and its data info;
 * MODULE_ALL_ENTRY and MODULE_KLASS name two module values.
 */
package com.gartetro.keep.data.model.profile.v5

class PersonalPageModule {

    private var module: String? = null
    private var title: String? = null
    private var adTrace: Map<String, Any>? = null
    private var info: PersonalPageDataInfo? = null

    companion object {
        const val MODULE_ALL_ENTRY = "entry"
        const val MODULE_KLASS = "klass"
    }
}
