/*
 * Steps card holding today's steps, the step target and a finish schema.
 */
package com.gartetro.keep.data.model.walkman

class WalkmanStepsCardEntity {
    private var finishSchema: String? = null
    private var todaySteps: Int = 0
    private var stepPurpose: Int = 0
}
