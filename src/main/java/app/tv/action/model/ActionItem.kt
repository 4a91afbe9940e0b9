/*
 * Holds display data for one action entry: an enabled flag, optional join-group and replay flags,
 * a title and optional course details.
 */
package app.tv.action.model

import app.heartrate.device.ConnectionState

class ActionItem(
    val enabled: Boolean,
    val showJoinGroup: Boolean? = null,
    val showReplay: Boolean? = null,
    val title: String? = null,
    val info: ActionInfo? = null
) {

    class ActionInfo(
        val courseId: String? = null,
        val courseName: String? = null,
        val selectedFlag: Boolean? = null,
        val deviceType: ConnectionState? = null,
        val count: Int? = null
    )
}
