/*
 * Row data read by TvListRowPresenter: a title, its items, and whether count applies.
 */
package app.tv.row

import com.gartetro.keep.data.model.BaseModel

open class TvRowModel(
    open val title: String? = null,
    open val items: List<BaseModel>? = null,
    open val showMore: Boolean = true,
    open val count: Int? = null,
    open val layoutRes: Int? = null
) : BaseModel()
