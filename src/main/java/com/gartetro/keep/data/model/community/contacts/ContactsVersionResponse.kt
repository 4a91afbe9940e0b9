/*
 * Response wrapper holding one nullable ContactsVersionEntity next to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.community.contacts

import com.gartetro.keep.data.model.common.CommonResponse

class ContactsVersionResponse : CommonResponse() {
    private var data: ContactsVersionEntity? = null
}
