/*
 * Response wrapping a ReportReasonModel; it compares and prints itself by that payload alone.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class ReportReasonEntity : CommonResponse() {
    private var data: ReportReasonModel? = null

    /**
     * Fields inherited from CommonResponse take no part here, so any two responses with equal data
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReasonEntity) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReportReasonEntity(data=$data)"
    }

}
