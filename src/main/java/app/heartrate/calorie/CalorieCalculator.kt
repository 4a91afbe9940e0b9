/*
 * Turns a CalorieParams sample into a CalorieRecord stamped with the current time. createRecord
 * first derives a per-sample basal floor. It then picks the source: the heart-rate estimate when
 * the reading is valid, otherwise the device figure if it is positive, otherwise the floor. The
 * heart-rate path scales the per-minute estimate down to one sample, raises it to the floor,
 * multiplies it by calorieCoefficient and maps NaN, negative or Int.MAX_VALUE-or-larger results to
 * 0.0.
 */
package app.heartrate.calorie

import app.obvetor.support.ObvetorUtils
import kotlin.math.max

object CalorieCalculator {

    /**
     * 基于心率计算卡路里
     */
    fun calculateSampleCalorie(params: CalorieParams, minCalorie: Double): Double {
        // 1.估算每分钟的卡路里
        val caloriePerMinute = EnergyFormulas.estimateHeartRateCalorie(
            params.heartRate, params.gender, params.weight, params.age
        )
        // 2.每分钟对应采样数目
        val minuteCount = 60 / params.interval
        // 3.平均每个采样的卡路里, 不低于基础卡路里
        val caloriePerSecond = max(caloriePerMinute / minuteCount, minCalorie)
        // 4.乘以热量系数
        val value = caloriePerSecond * params.calorieCoefficient
        // 超出 Int 范围、NaN 或负数都视为无效
        return if (value >= Int.MAX_VALUE || value.isNaN() || value < 0.0) 0.0 else value
    }

    /**
     * 构造卡路里记录
     * @param defaultCalorie 设备原始卡路里
     * @param params 卡路里参数
     */
    fun createRecord(defaultCalorie: Double, params: CalorieParams): CalorieRecord {
        // 每分钟对应采样条数
        val minuteCount = 60 / params.interval
        // 估算每个采样的基础卡路里
        // 除完后可能小于 0， 替换为 0
        val minCalorie = (EnergyFormulas.estimateBasalCalorie(
            params.gender, params.weight, params.height, params.age
        ) / minuteCount).coerceAtLeast(0.0)
        val currentTime = System.currentTimeMillis()
        return if (ObvetorUtils.isValidSignal(params.heartRate)) {
            // Example: interval 5 gives 60 / 5 = 12 samples a minute, so a 9.7 per-minute estimate
            // becomes about 0.81 per sample at coefficient 1.0. A negative estimate is raised to
            // minCalorie. Because this is integer division, interval 0 throws.
            val value = calculateSampleCalorie(params, minCalorie)
                .takeIf { !(it >= Int.MAX_VALUE) && !it.isNaN() && !(it < 0.0) } ?: 0.0
            CalorieRecord(
                timestamp = currentTime,
                value = value,
                defaultCalorie = defaultCalorie,
                source = CalorieSource.HEART_RATE
            )
        } else if (defaultCalorie > 0) {
            CalorieRecord(
                timestamp = currentTime,
                value = defaultCalorie,
                defaultCalorie = defaultCalorie,
                source = CalorieSource.ORIGINAL
            )
        } else {
            // No valid reading and no positive device value, so the basal floor alone is recorded.
            CalorieRecord(
                timestamp = currentTime,
                value = minCalorie,
                defaultCalorie = defaultCalorie,
                source = CalorieSource.REST
            )
        }
    }
}
