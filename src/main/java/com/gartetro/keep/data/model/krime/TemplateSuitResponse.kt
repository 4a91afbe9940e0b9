/*
 * Response wrapper with a private, mutable TemplateSuitEntity data field that starts as null.
 */
package com.gartetro.keep.data.model.krime

import com.gartetro.keep.data.model.common.CommonResponse

class TemplateSuitResponse : CommonResponse() {
    private var data: TemplateSuitEntity? = null
}
