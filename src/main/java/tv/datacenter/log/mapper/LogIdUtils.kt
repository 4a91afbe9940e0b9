/*
 * Tells whether a log id contains "_tr" or "_yg".
 */
package tv.datacenter.log.mapper

object LogIdUtils {

    @JvmStatic
    fun isTrainingLogId(logId: String): Boolean =
            logId.contains("_tr") || logId.contains("_yg")
}
