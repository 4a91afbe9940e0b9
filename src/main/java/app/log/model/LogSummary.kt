package app.log.model

/**
 * 日志汇总信息。
 */
class LogSummary(val info: Detail? = null, val count: Int? = null) {
    /**
     * 汇总详情
     */
    class Detail(
            val owner: Boolean,
            val avatar: String?,
            val nickname: String?,
            val duration: Long,
            val sets: Int,
            val rate: Int?,
            val calorie: Int)
}
