/*
 * Supplies per-minute energy estimates, one from heart rate, weight and age and one basal from
 * weight, height and age, with male or female coefficients chosen by GenderUtils.isMaleCode.
 */
package app.heartrate.calorie

import device.util.GenderUtils

internal object EnergyFormulas {
    /**
     * 估算每分钟的卡路里
     */
    fun estimateHeartRateCalorie(heartRate: Int, gender: String, weight: Int, age: Int): Double {
        // Example: a male at 120 bpm, 70 and age 30 gives 40.58 / 4.184 ≈ 9.70.
        return if (GenderUtils.isMaleCode(gender)) {
            (heartRate * 0.6309 - 55.0969 + weight * 0.1988 + age * 0.2017) / 4.184
        } else {
            (heartRate * 0.4472 - 20.4022 - weight * 0.1263 + age * 0.074) / 4.184
        }
    }

    /**
     * 估算每分钟的基础代谢
     */
    fun estimateBasalCalorie(gender: String, weight: Int, height: Int, age: Int): Double {
        // Dividing by 1440 spreads a daily figure over the minutes of a day.
        return if (GenderUtils.isMaleCode(gender)) {
            (66.5 + weight * 13.75 + height * 5.003 - age * 6.775) / 1440
        } else {
            (655.1 + weight * 9.563 + height * 1.85 - age * 4.676) / 1440
        }
    }
}
