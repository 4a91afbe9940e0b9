package tv.profile.manager

import java.util.concurrent.ConcurrentHashMap

/**
 * The nicknames of the TV's accounts, by user id, as the backend last reported them.
 */
object UserProfileManager {

    private val nicknames = ConcurrentHashMap<String, String>()

    fun updateNickname(userId: String?, nickname: String) {
        if (userId != null) nicknames[userId] = nickname
    }
}
