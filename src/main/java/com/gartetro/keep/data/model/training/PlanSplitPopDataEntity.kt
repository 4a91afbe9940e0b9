/*
 * Pairs a show flag, false by default, with a nullable callback url.
 */
package com.gartetro.keep.data.model.training

class PlanSplitPopDataEntity {
    private var show: Boolean = false
    private var callbackUrl: String? = null
}
