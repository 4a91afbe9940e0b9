/*
 * One achievement entry: its icon, name and schema, all nullable.
 */
package com.gartetro.keep.data.model.logdata

class AchievementInfo {
    private var icon: String? = null
    private var name: String? = null
    private var schema: String? = null
}
