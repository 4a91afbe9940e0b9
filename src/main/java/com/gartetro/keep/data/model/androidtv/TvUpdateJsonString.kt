/*
 * Wraps the upgrade field as one nullable string rather than a structured object.
 */
package com.gartetro.keep.data.model.androidtv

data class TvUpdateJsonString(val upgrade: String? = null)
