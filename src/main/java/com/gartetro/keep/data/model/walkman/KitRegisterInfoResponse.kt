/*
 * Response wrapper holding one kit registration record in a private data field.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 在硬件保存status信息
 *
 */
class KitRegisterInfoResponse : CommonResponse() {
    private var data: KitRegisterInfoEntity? = null
}
