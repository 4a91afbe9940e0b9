/*
 * Response subclass whose data field carries one CommonDialogEntity, or null.
 */
package com.gartetro.keep.data.model.fd

import com.gartetro.keep.data.model.common.CommonResponse

class DialogResponseEntity : CommonResponse() {

    /**
     * 弹框信息
     */
    val data: CommonDialogEntity? = null
}
