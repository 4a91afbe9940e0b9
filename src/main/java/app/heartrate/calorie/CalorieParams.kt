/*
 * Carries the inputs for one calorie sample: heart rate, the interval that CalorieCalculator
 * divides 60 by, age, gender code, weight, height and a multiplier. Only heartRate can be
 * reassigned, and toString lists every field.
 */
package app.heartrate.calorie

class CalorieParams(
    /**
     * 心率
     */
    var heartRate: Int,
    /**
     * 最小心率上报间隔
     */
    val interval: Int,
    /**
     * 用户年龄
     */
    val age: Int,
    /**
     * 用户性别
     */
    val gender: String,
    /**
     * 用户体重
     */
    val weight: Int,
    /**
     * 用户身高
     */
    val height: Int,
    /**
     * 热量系数
     */
    val calorieCoefficient: Float
) {
    override fun toString(): String {
        return "heartRate = $heartRate, interval = $interval, age = $age, " +
                "gender = $gender, weight = $weight, height = $height, calorieCoefficient = $calorieCoefficient"
    }
}
