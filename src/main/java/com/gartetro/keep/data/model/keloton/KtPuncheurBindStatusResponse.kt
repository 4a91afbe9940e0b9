/*
 * Response wrapper whose nullable data field carries a KtPuncheurBindStatus and is null by
 * default.
 */
package com.gartetro.keep.data.model.keloton

import com.gartetro.keep.data.model.common.CommonResponse

class KtPuncheurBindStatusResponse : CommonResponse() {
    var data: KtPuncheurBindStatus? = null

}
