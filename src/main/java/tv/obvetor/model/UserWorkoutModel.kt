/*
 * Snapshot of one user's heart-rate session: profile, reading, calories and connection state. The
 * private user count only answers whether exactly one user takes part.
 */
package tv.obvetor.model

import app.heartrate.device.ConnectionState
import app.heartrate.device.UserProfile

class UserWorkoutModel(val userInfo: UserProfile?, private val userCount: Int = 1, val isMainUser: Boolean = false, val heartRate: Int? = null, val calorie: Float? = null, val connectStatus: ConnectionState? = null) {

    val isSingleUser: Boolean
        get() = userCount == 1

    override fun toString(): String {
        return "TvUserWorkoutModel(userInfo=${userInfo?.deviceName}, userCount=$userCount, isMainUser=$isMainUser, heartRate=$heartRate, calorie=$calorie, connectStatus=$connectStatus)"
    }
}
