package com.gartetro.keep.data.model.settings

import com.gartetro.keep.data.model.common.CommonResponse

import java.io.Serializable

class UpgradeData : CommonResponse() {

    private var data: UpgradeEntity? = null

    /**
     * needUpdate defaults to false, so a missing flag reads as no update.
     */
    class UpgradeEntity {
        private var needUpdate: Boolean = false
        private var detail: DetailInfo? = null
    }

    /**
     * Serializable, so it can travel in an Intent or Bundle extra.
     */
    class DetailInfo : Serializable {
        private var isForce: Boolean = false
        private var url: String? = null
        private var targetVersion: String? = null
        private var title: String? = null
        private var content: String? = null
        private var hash: String? = null
        private var hashType: String? = null
    }

    companion object {

        /**
         * Known values for hashType.
         */
        const val HASH_TYPE_CRC = "crc"
        const val HASH_TYPE_MD5 = "md5"
    }
}
