/*
 * A titled row of items that uses TvRowModel's default layout.
 */
package tv.browse.section

import com.gartetro.keep.data.model.BaseModel
import app.tv.row.TvRowModel

class RecommendSection constructor(
        title: String? = null,
        items: List<BaseModel>? = null
) : TvRowModel(title, items)
