package app.collection.util

import com.gartetro.keep.data.model.home.CollectionPlanEntity

/**
 * 是否是特殊课表（101/102）
 */
val CollectionPlanEntity.isSpecialPlan: Boolean
    get() = planApplyMode == 101 || planApplyMode == 102
