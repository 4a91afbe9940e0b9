/*
 * Wraps one course collection's info as a list item for CollectionViewHolder.
 */
package app.collection.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.suit.CoachDataEntity

class CollectionInfoModel(val collectionInfo: CoachDataEntity.CourseCollectionInfo) : BaseModel()
