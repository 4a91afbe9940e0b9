/*
 * Turns numeric error codes into Android string resource IDs for user-facing messages, and
 * separately marks a few codes as special. The lookup uses a fixed, immutable map built once, when
 * the object is first accessed. Codes that the map lacks fall back to one generic server-down
 * message. The two functions are independent, so a code can be special without having its own
 * message.
 */
package app.common.config

import com.gartetro.keep.data.R

/**
 * HTTP 错误码 → 本地化错误文案映射表
 *
 * 未知错误码回退到 http_error_server_down。
 */
object HttpErrorCodes {

    /** 错误码 → 文案资源 ID 映射 */
    private val messageByCode: Map<Int, Int> = mapOf(
        100100 to R.string.http_error_100100,
        100101 to R.string.http_error_100101,
        100102 to R.string.http_error_100102,
        100001 to R.string.http_error_100001,
        100002 to R.string.http_error_100002,
        100003 to R.string.http_error_100003,
        100004 to R.string.http_error_100004,
        100005 to R.string.http_error_100005,
        100006 to R.string.http_error_100006,
        100007 to R.string.http_error_100007,
        100008 to R.string.http_error_100008,
        100009 to R.string.http_error_100009,
        100010 to R.string.http_error_100010,
        100013 to R.string.http_error_100013,
        100014 to R.string.http_error_100014,
        100015 to R.string.http_error_100015,
        100018 to R.string.http_error_100018,
        100019 to R.string.http_error_100019,
        100023 to R.string.http_error_100023,
        100026 to R.string.http_error_100026,
        100103 to R.string.http_error_100103,
        100027 to R.string.http_error_100027,
        100040 to R.string.http_error_100040,
        200001 to R.string.http_error_200001,
        200002 to R.string.http_error_200002,
        200003 to R.string.http_error_200003,
        200004 to R.string.http_error_200004,
        200005 to R.string.http_error_200005,
        200006 to R.string.http_error_200006,
        210000 to R.string.http_error_210000,
        210001 to R.string.http_error_210001,
        210002 to R.string.http_error_210002,
        210003 to R.string.http_error_210003,
        210004 to R.string.http_error_210004,
        210005 to R.string.http_error_210005,
        210006 to R.string.http_error_210006,
        210007 to R.string.http_error_210007,
        210008 to R.string.http_error_210008,
        210009 to R.string.http_error_210009,
        210010 to R.string.http_error_210010,
        210011 to R.string.http_error_210011,
        210013 to R.string.http_error_210013,
        220001 to R.string.http_error_220001,
        220006 to R.string.http_error_220006,
        220007 to R.string.http_error_220007,
        230000 to R.string.http_error_230000,
        230002 to R.string.http_error_230002,
        230005 to R.string.http_error_230005,
        230006 to R.string.http_error_230006,
        230007 to R.string.http_error_230007,
        230008 to R.string.http_error_230008,
        230009 to R.string.http_error_230009,
        230010 to R.string.http_error_230010,
        666666 to R.string.http_error_666666,
        100104 to R.string.unavailable_training,
        10000 to R.string.http_error_network,
        10001 to R.string.http_request_failed,
        10003 to R.string.http_request_timeout
    )

    /** 根据错误码获取本地化错误文案资源 ID，未知错误码回退到 http_error_server_down */
    fun getErrorMessageRes(httpErrorCode: Int): Int {
        // For example, 210004 returns R.string.http_error_210004, 100104 returns
        // R.string.unavailable_training, and an unlisted code such as 404 or a negative value
        // returns R.string.http_error_server_down. This function never throws, and a new code
        // needs only a new map entry.
        return messageByCode[httpErrorCode] ?: R.string.http_error_server_down
    }

    /** 是否为特殊错误码（100005、100010、100038） */
    fun isSpecialErrorCode(httpErrorCode: Int): Boolean = when (httpErrorCode) {
        // 100005 and 100010 also have their own messages in the map, but 100038 does not, so
        // getErrorMessageRes(100038) yields the server-down fallback.
        100005, 100010, 100038 -> true
        else -> false
    }
}
