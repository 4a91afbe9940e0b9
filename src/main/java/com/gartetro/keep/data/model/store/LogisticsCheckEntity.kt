/*
 * Response for package tracking. Its data holds a hint and a list of packages, and each package
 * carries carrier and bill codes, a status, a schema, its SKUs and its last track.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse
import java.io.Serializable

class LogisticsCheckEntity : CommonResponse() {
    var data: DataEntity? = null

    class DataEntity {
        val packageHint = ""
        var packages: List<LogisticsPackageEntity>? = null
    }

    class LogisticsPackageEntity {
        var companyName: String? = null
        var companyCode: String? = null
        var billCode: String? = null
        var status: Int? = null
        var statusDesc: String? = null
        var schema: String? = null
        var skuList: List<LogisticsSkuEntity>? = null
        /**
         * Most recent tracking entry for this package, or null.
         */
        var lastTrack: TrackInfo? = null
    }

    class LogisticsSkuEntity {
        var skuId: Int? = null
        var skuName: String? = null
        var pic: String? = null
        var quantity: Int? = null
    }

    /**
     * This is the only nested type here that implements Serializable.
     */
    class TrackInfo : Serializable {
        var status: Int? = null
        var desc: String? = null
        var time: Long? = null
    }
}
