package com.gartetro.keep.data.model.community.comment

/**
 * @description: 局部刷新事件, 比如 treeRecyclerView 的 expand collapse 事件 或,点赞 事件.
 */
class PayloadEvent {
    /**
     * A fresh event has offset zero and a null payload.
     */
    private var indexOffset: Int = 0
    private var payload: Any? = null
}
