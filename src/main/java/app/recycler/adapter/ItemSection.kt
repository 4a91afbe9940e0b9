package app.recycler.adapter

import com.gartetro.keep.data.model.BaseModel

/** A block of list items; null items mean the block could not be loaded. */
class ItemSection(val items: List<BaseModel>? = null)
