/*
 * Holds one module's content: an info type, a last id, a list of post entries and a general
 * display module. TYPE_ENTRY_LIST and TYPE_GENERAL are the two infoType values named here.
 */
package com.gartetro.keep.data.model.profile.v5

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class PersonalPageDataInfo {

    private var infoType: String? = null
    private var lastId: String? = null
    private var entries: List<PostEntry>? = null
    private var generalModule: GeneralDisplayModule? = null

    companion object {
        const val TYPE_ENTRY_LIST = "timelineEntryList"
        const val TYPE_GENERAL = "generalModule"
    }
}
