/*
 * A row that overrides title and items directly, calling TvRowModel's no-argument constructor.
 */
package tv.browse.section

import com.gartetro.keep.data.model.BaseModel
import app.tv.row.TvRowModel

class CustomSection constructor(
        override val title: String? = null,
        override val items: List<BaseModel>? = null
) : TvRowModel()
