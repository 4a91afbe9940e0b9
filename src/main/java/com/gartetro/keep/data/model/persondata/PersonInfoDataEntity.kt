/*
 * Models a person-info response whose data is a list of sections, each with a type, display fields
 * and a raw JSON payload. Alongside it sit shapes for totals, certificates, today detail and
 * training-type data. These shapes reuse OverviewDataInfo and OverviewDataExtInfo for value, title
 * and unit triples.
 */
package com.gartetro.keep.data.model.persondata

import com.google.gson.JsonElement
import com.gartetro.keep.data.model.common.CommonResponse

class PersonInfoDataEntity : CommonResponse() {
    private var data: List<PersonSectionInfo>? = null

    class PersonSectionInfo {
        private var type: String? = null
        private var name: String? = null
        private var icon: String? = null
        private var buttonSchema: String? = null
        private var schema: String? = null
        private var backgroundColor: String? = null
        /**
         * Kept as a Gson JsonElement, so an object, array or primitive payload is held without
         * fixing its type here.
         */
        private var data: JsonElement? = null
    }

    class TotalSectionInfo {
        private var overview: OverviewDataInfo? = null
        private var overviewExt: List<OverviewDataExtInfo>? = null
    }

    class OverviewDataInfo {
        private var value: String? = null
        private var title: String? = null
        private var unit: String? = null
    }

    class OverviewDataExtInfo {
        private var value: String? = null
        private var title: String? = null
        private var unit: String? = null
    }

    class TodayCertificateInfo {
        private var list: List<CertificateInfo>? = null
    }

    class CertificateInfo {
        private var name: String? = null
        /**
         * The boxed Int? fields keep a missing value as null rather than zero.
         */
        private var id: Int? = null
        private var numbers: Int? = null
    }

    /**
     * Has the same fields as PersonSectionInfo, including the raw JsonElement payload.
     */
    class TodayDetailInfo {
        private var type: String? = null
        private var name: String? = null
        private var icon: String? = null
        private var buttonSchema: String? = null
        private var schema: String? = null
        private var backgroundColor: String? = null
        private var data: JsonElement? = null
    }

    class TrainTypeSectionInfo {
        private var overview: OverviewDataInfo? = null
        private var color: String? = null
        private var overviewExt: List<OverviewDataExtInfo>? = null
        private var level: String? = null
        /**
         * A list of title and value pairs, with weekTitle beside it.
         */
        private var weekData: List<WeekDataInfo>? = null
        private var weekTitle: String? = null
    }

    class WeekDataInfo {
        private var title: String? = null
        private var value: String? = null
    }
}
