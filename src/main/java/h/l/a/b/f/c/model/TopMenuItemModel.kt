/*
 * A single top-menu entry. A null title leaves the item's text unchanged.
 */
package h.l.a.b.f.c.model

import com.gartetro.keep.data.model.BaseModel

class TopMenuItemModel(val title: String? = null) : BaseModel()
