/*
 * Carries a roteiro detail: a DayflowBookModel, records not yet logged, coach recommendations,
 * squad info and several optional flags.
 */
package com.gartetro.keep.data.model.roteiro

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.dayflow.DayflowBookModel
import com.gartetro.keep.data.model.suit.CoachDataEntity

class RoteiroDetailData {
    private val book: DayflowBookModel? = null
    private val notRecorded: MutableList<NotRecordData>? = null
    /**
     * Boxed Long, so a missing value stays null rather than becoming 0.
     */
    private val currentTimeMillis: Long? = null
    /**
     * Boolean? keeps three states: null when absent, true or false.
     */
    private val hasNormalBook: Boolean? = null
    private val recommends: MutableList<CoachDataEntity.SectionsItemEntity>? = null
    private val showImportGuide: Boolean? = null
    private val squadInfo: CoachDataEntity.SquadEntity? = null

    class NotRecordData {
        private val schema: String? = null
        private val title: String? = null

        /**
         * Gson reads either subtitle or subTitle into this field and writes it back as subtitle.
         */
        @SerializedName(value = "subtitle", alternate = ["subTitle"])
        private val subTitle: String? = null
        private val rowKey: String? = null
        private val userId: String? = null
        private val timezone: String? = null
    }
}
