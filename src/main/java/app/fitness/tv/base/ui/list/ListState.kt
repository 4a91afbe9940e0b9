package app.fitness.tv.base.ui.list

import com.gartetro.keep.data.model.BaseModel

/**
 * One page of a paged list: its items (null when the page could not be loaded), whether it
 * replaces the list (a refresh) or is appended to it, and whether another page follows.
 */
class ListState(val items: List<BaseModel>?, val isRefresh: Boolean, val hasMore: Boolean)
