/*
 * Response carrying a Boolean data flag that is initialized to false.
 */
package com.gartetro.keep.data.model.store

import com.gartetro.keep.data.model.common.CommonResponse

class AfterSaleOrderCancelEntity : CommonResponse() {
    var data: Boolean = false
}
