/*
 * Supplies the empty id passed to service calls and builds an upload id shared by one batch from a
 * random UUID, the batch's user ids and the time.
 */
package app.training.track

import app.util4.Base64Utils
import java.util.UUID

fun emptyId(): String = ""

fun generateUploadId(userIds: List<String?>?): String {
    // 随机 UUID 拼接各条记录的 user_id 和当前时间后取 MD5，并去掉 "-"
    var raw = UUID.randomUUID().toString()
    userIds?.forEach { raw += it }
    return Base64Utils.md5(raw + System.currentTimeMillis()).replace(Regex("-"), "")
}
