/*
 * Response for a notification list: a server time string and the nullable list of items.
 */
package com.gartetro.keep.data.model.notification

import com.gartetro.keep.data.model.common.CommonResponse

class NotificationEntity : CommonResponse() {
    private var now: String? = null
    private var data: List<DataEntity>? = null
}
