/*
 * Joined course page: top and normal HomeJoinedPlanEntity lists plus a lastId string, each
 * nullable.
 */
package com.gartetro.keep.data.model.course

import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity

class JoinedCourseEntity {
    private var topPlans: List<HomeJoinedPlanEntity>? = null
    private var normalPlans: List<HomeJoinedPlanEntity>? = null
    private var lastId: String? = null

}
