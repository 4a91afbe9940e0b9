/*
 * A user count kept alongside a nullable list of user infos.
 */
package com.gartetro.keep.data.model.logdata

class LiveUserListInfo {
    private var count: Int = 0
    private var userInfoList: List<UserInfo>? = null
}
