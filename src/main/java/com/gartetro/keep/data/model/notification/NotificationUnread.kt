/*
 * Counts of unread notifications split by kind, plus the times of the latest notification and the
 * latest message. Every field defaults to zero when the constructor is called without it.
 */
package com.gartetro.keep.data.model.notification

import com.gartetro.keep.data.model.BaseModel

class NotificationUnread(

        // 未读互动数
        private val notification: Int = 0,

        // 未读私信数
        private val message: Int = 0,

        // 评论
        private val comment: Int = 0,

        // 有人@
        private val mention: Int = 0,

        // 关注
        private val follow: Int = 0,

        // 赞
        private val like: Int = 0,

        // 最新一条通知的时间
        private val lastNotificationTime: Long = 0,

        // 最后一条消息的时间
        private val lastMessageTime: Long = 0

) : BaseModel()
