/*
 * One sport record row: an icon, a training type and three numbers already formatted as strings.
 */
package com.gartetro.keep.data.model.profile

class SportRecordItemData {
    private var icon: String? = null
    private var trainingType: String? = null
    private var formatTitleNumber: String? = null
    private var formatContentNumber: String? = null
    private var formatCurrMonthNumber: String? = null
}
