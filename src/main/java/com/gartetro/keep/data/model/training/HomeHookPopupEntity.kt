/*
 * Wraps a HomeHookPopupData in the shared response type; data may be null.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class HomeHookPopupEntity : CommonResponse() {
    private var data : HomeHookPopupData? = null
}
