/*
 * An adjustment type code with a title and description text.
 */
package com.gartetro.keep.data.model.logdata

class HeartbitAdjust {
    private var adjustType: Int = 0// 0正常  1提高 -1降低
    private var title: String? = null
    private var description: String? = null
}
