/*
 * A partial settings update; a null field leaves its part of the screen untouched.
 */
package app.tv.settings.model

import com.gartetro.keep.data.model.person.StatsDetailContent

class NormalSettingsState (
    val loggedIn: Boolean? = null,
    val statsContent: StatsDetailContent? = null,
    val showPrime: Boolean? = null,
    val showAvatar: Boolean? = null
)
