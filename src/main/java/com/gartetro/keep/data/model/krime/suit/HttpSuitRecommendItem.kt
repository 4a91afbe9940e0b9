/*
 * Describes one recommended suit: name, description, picture and schema, weekly training-day and
 * workout-minute goals, week period, template id and generate type, paid type and plus flag.
 */
package com.gartetro.keep.data.model.krime.suit

class HttpSuitRecommendItem {
    private var name: String? = null
    private var desc: String? = null
    private var picture: String? = null
    private var schema: String? = null
    private var trainingDaysPerWeek: Int = 0//训练天数目标
    private var workoutMinutes: Int = 0//时长目标
    private var weekPeriod: Int = 0//期望几周多少天
    private var suitTemplateId: String? = null//套装Id
    private var suitGenerateType: String? = null//套装generateType
    private var paidType: Int = 0
    private var hasPlus: Boolean = false

}
