/*
 * A titled row of items that passes its own fixed layout resource to TvRowModel.
 */
package tv.browse.section

import com.gartetro.keep.data.model.BaseModel
import app.tv.row.TvRowModel

class CollectionSection constructor(
    title: String? = null,
    items: List<BaseModel>? = null
) : TvRowModel(title, items, layoutRes = 2131296261)
