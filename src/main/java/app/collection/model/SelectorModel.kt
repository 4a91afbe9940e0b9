/*
 * Wraps one selector as a list item; SelectorViewHolder shows its name.
 */
package app.collection.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity.Selector

class SelectorModel(val selector: Selector) : BaseModel()
