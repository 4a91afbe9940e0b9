/*
 * Setup flags for a plan; each flag is false unless it is set.
 */
package com.gartetro.keep.data.model.course.detail

class PlanSetupEntity {

    val hasSetup: Boolean = false

    /**
     * 健身环测试
     */
    val hasSmartDevice: Boolean = false

    /**
     * 动作直播
     */
    val hasLive: Boolean = false

    /**
     * 镜头自拍
     */
    val hasSelfie: Boolean = false
}
