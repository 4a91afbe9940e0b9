/*
 * Groups three LiveData handles for comments: the load state, the BaseModel data list and the
 * payload events for partial updates.
 */
package com.gartetro.keep.data.model.community.comment

import androidx.lifecycle.LiveData
import com.gartetro.keep.data.model.BaseModel

/**
 * @description: viewModel 对象 等 收集一些需要用的 livedata.
 */
class CommentProviderModel {
    private var loadState: LiveData<CommentLoadType>? = null
    private var dataList: LiveData<MutableList<BaseModel>>? = null
    private var payloadEvents: LiveData<MutableList<PayloadEvent>>? = null
}
