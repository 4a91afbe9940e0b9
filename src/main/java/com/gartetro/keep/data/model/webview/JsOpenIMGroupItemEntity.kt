/*
 * Carries three nullable private strings: imUserId, groupId and sign.
 */
package com.gartetro.keep.data.model.webview

class JsOpenIMGroupItemEntity {
    private var imUserId: String? = null
    private var groupId: String? = null
    private var sign: String? = null
}
