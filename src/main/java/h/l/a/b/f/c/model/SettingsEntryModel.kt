/*
 * Optional settings-entry state. A null field leaves its part of the view untouched when bound.
 */
package h.l.a.b.f.c.model

import com.gartetro.keep.data.model.person.StatsDetailContent

class SettingsEntryModel(

    val visitor: Boolean? = null,

    val statsDetail: StatsDetailContent? = null,

    val loggedIn: Boolean? = null

)
