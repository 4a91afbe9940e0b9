/*
 * Wraps a possibly null suit; SuitViewHolder blanks the card when it is null.
 */
package app.collection.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity.Suit

class SuitModel(val suit: Suit?) : BaseModel()
