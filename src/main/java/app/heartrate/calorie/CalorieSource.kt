package app.heartrate.calorie

/**
 * Tells which branch of CalorieCalculator.createRecord produced a record's value.
 */
enum class CalorieSource {
    // 设备原始卡路里
    ORIGINAL,
    // 基于心率计算的卡路里
    HEART_RATE,
    // 无有效心率且设备无卡路里时, 使用基础代谢卡路里
    REST
}
