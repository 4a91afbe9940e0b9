/*
 * Request body with two lists of album ids, one to add and one to remove.
 */
package com.gartetro.keep.data.model.album

class EditCollectionForPlanParams {
    private val addAlbums: List<String>? = null
    private val removeAlbums: List<String>? = null
}
