/*
 * Common response whose data holds a list of card collections.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.common.CommonResponse

class VLogCardInfosEntity : CommonResponse() {

    private var data: VLogCollections? = null

    class VLogCollections {
        private var collections: List<VLogCardInfos>? = null
    }

}
