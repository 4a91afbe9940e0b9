/*
 * Carries an optional query string and an optional result section together.
 */
package app.search.input.model

import app.recycler.adapter.ItemSection

class SearchInputModel(val query: String? = null, val result: ItemSection? = null)
