package com.gartetro.keep.data.model.store

import com.google.gson.annotations.Expose

/**
 * 原因实体类
 */
data class ReasonItem(val reasonType: String? = null, val reasonDesc: String? = null) {
    /**
     * 该原因是否被选中
     */
    @Expose(serialize = false, deserialize = false)
    var selected: Boolean = false

}
