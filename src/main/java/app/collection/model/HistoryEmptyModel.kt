package app.collection.model

import com.gartetro.keep.data.model.BaseModel

/**
 *
 * Desc: 练习记录为空的view
 *
 */
class HistoryEmptyModel : BaseModel()
