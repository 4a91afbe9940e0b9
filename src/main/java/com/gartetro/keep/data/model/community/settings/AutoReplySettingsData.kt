/*
 * Auto-reply settings: a Boolean switch, nullable reply text and an Int state starting at 0.
 */
package com.gartetro.keep.data.model.community.settings

class AutoReplySettingsData {
    private var autoReply = false
    private var replyText: String? = null
    private var autoReplyState: Int = 0
}
