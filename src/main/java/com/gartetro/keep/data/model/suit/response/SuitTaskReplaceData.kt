package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.suit.CoachDataEntity

class SuitTaskReplaceData {
    /**
     * Null until assigned; an empty list and null are distinct states.
     */
    private var replaceList: List<CoachDataEntity.TodoEntity>? = null
}
