/*
 * Response wrapper carrying one nullable NotificationUnread payload.
 */
package com.gartetro.keep.data.model.notification

import com.gartetro.keep.data.model.common.CommonResponse

class NotificationUnreadEntity(private val data: NotificationUnread? = null) : CommonResponse()
