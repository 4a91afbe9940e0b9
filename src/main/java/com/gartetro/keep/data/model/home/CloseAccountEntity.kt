/*
 * The data field holds a CloseAccountInfo code and message, or null.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.common.CommonResponse

//请求关闭账户接口的实体

class CloseAccountEntity : CommonResponse() {
    val data: CloseAccountInfo? = null
}
