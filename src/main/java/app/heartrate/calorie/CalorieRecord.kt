/*
 * Stores one calorie result with its time, the device's own figure and the CalorieSource that
 * produced value; toString lists every field.
 */
package app.heartrate.calorie

class CalorieRecord(
    /**
     * 时间
     */
    val timestamp: Long,
    /**
     * 卡路里
     */
    val value: Double,
    /**
     * 原始卡路里
     */
    val defaultCalorie: Double,
    /**
     * 热量来源
     */
    val source: CalorieSource
) {
    override fun toString(): String {
        return "timestamp = $timestamp, value = $value, defaultCalorie = $defaultCalorie, source = $source"
    }
}
