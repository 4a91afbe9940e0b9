package app.log.model

/**
 * 日志汇总信息。
 */
class LogSummary(val info: Detail? = null, val count: Int? = null) {
    /**
     * 汇总详情
     */
    class Detail(
            val finished: Boolean,
            val name: String?,
            val label: String?,
            val duration: Long,
            val level: Int,
            val rating: Int?,
            val position: Int)
}
