package com.gartetro.keep.data.model.store

import com.google.gson.annotations.Expose
import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 退货退款数据实体类
 */
data class AfterSaleRefundApplyEntity(val data: AfterSaleRefundApplyDataEntity? = null) : CommonResponse() {

    /**
     * 是否只需要刷新退款金额
     */
    @Expose(serialize = false, deserialize = false)
    var onlyRefreshPrice: Boolean = false

    /**
     * 当前选中的数量
     */
    @Expose(serialize = false, deserialize = false)
    var selectQty = 1
}
