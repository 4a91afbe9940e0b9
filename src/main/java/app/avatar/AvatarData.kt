/*
 * Holds an avatar's url, title, drawable type and count; type defaults to the drawable resource
 * that getDefaultAvatar returns.
 */
package app.avatar

import com.gartetro.keep.commonui.R

class AvatarData(@Volatile var url: String? = null,
                 var title: String? = null,
                 var type: Int = getDefaultAvatar(),
                 extra: String? = null,
                 extraType: Int = DEFAULT_ICON,
                 var count: Int = 0) {

    companion object {
        private val DEFAULT_AVATAR = R.drawable.person_70_70
        private val DEFAULT_ICON = R.drawable.icon_cheer_failure_normal
        /**
         * Public accessor so the default argument of type can reach the private constant.
         */
        fun getDefaultAvatar() = DEFAULT_AVATAR
    }
}
