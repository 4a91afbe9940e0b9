/*
 * Response wrapper whose data nests an UpgradeEntity, which holds a needUpdate flag and a
 * DetailInfo of update fields. Every public property can be read from outside but set only inside
 * its own class. The companion names two hashType values, crc and md5.
 */
package com.gartetro.keep.data.model.settings

import com.gartetro.keep.data.model.common.CommonResponse

import java.io.Serializable

class UpgradeData : CommonResponse() {

    var data: UpgradeEntity? = null
        private set

    class UpgradeEntity {
        /**
         * JvmName makes the Java getter isNeedUpdate rather than getNeedUpdate, so Java callers
         * use the is- prefix.
         */
        @get:JvmName("isNeedUpdate")
        var needUpdate: Boolean = false
            private set
        var detail: DetailInfo? = null
            private set

        /**
         * Serializable, so a DetailInfo can be written out on its own, apart from the enclosing
         * response.
         */
        class DetailInfo : Serializable {
            var isForce: Boolean = false
                private set
            var url: String? = null
                private set
            private var targetVersion: String? = null
            var title: String? = null
                private set
            var content: String? = null
                private set
            var hash: String? = null
                private set
            var hashType: String? = null
                private set
        }
    }

    companion object {

        const val HASH_TYPE_CRC = "crc"
        const val HASH_TYPE_MD5 = "md5"
    }
}
