/*
 * Wraps a nullable list of album ids as a single parameter object.
 */
package com.gartetro.keep.data.model.training

class AlbumIdsParams {
    private var albumIds: List<String>? = null
}
