/*
 * Response wrapper whose nullable data holds a KtPuncheurFtpStatus and is null until assigned.
 */
package com.gartetro.keep.data.model.keloton

import com.gartetro.keep.data.model.common.CommonResponse

class KtPuncheurFtpStatusResponse : CommonResponse() {
    var data: KtPuncheurFtpStatus? = null

}
