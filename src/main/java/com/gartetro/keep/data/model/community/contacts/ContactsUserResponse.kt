/*
 * Response wrapper carrying a nullable list of ContactsUsersEntity next to the CommonResponse
 * fields.
 */
package com.gartetro.keep.data.model.community.contacts

import com.gartetro.keep.data.model.common.CommonResponse

class ContactsUserResponse : CommonResponse() {
    private var data: List<ContactsUsersEntity>? = null
}
