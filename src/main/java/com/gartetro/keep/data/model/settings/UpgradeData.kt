package com.gartetro.keep.data.model.settings

import com.gartetro.keep.data.model.common.CommonResponse

import java.io.Serializable

class UpgradeData : CommonResponse() {

    var data: UpgradeEntity? = null

    /**
     * needUpdate defaults to false, so a missing flag reads as no update.
     */
    class UpgradeEntity {
        @get:JvmName("isNeedUpdate")
        var needUpdate: Boolean = false
        var detail: DetailInfo? = null

        /**
         * Serializable, so it can travel in an Intent or Bundle extra.
         */
        class DetailInfo : Serializable {
            var isForce: Boolean = false
            var url: String? = null
            var targetVersion: String? = null
            var title: String? = null
            var content: String? = null
            var hash: String? = null
            var hashType: String? = null
        }
    }

    companion object {

        /**
         * Known values for hashType.
         */
        const val HASH_TYPE_CRC = "crc"
        const val HASH_TYPE_MD5 = "md5"
    }
}
