/*
 * Response wrapper holding one nullable UserListContent next to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.community.userlist

import com.gartetro.keep.data.model.common.CommonResponse

class UserListResponse : CommonResponse() {
    private var data: UserListContent? = null

}
