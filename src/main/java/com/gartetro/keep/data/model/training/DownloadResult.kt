/*
 * Tracks a download's progress, status, offset and total length, plus a string map that starts
 * empty.
 */
package com.gartetro.keep.data.model.training

class DownloadResult {
    private var download_progress: Float = 0.00f
    private var download_status: String? = null
    private var current_offset: Long = 0
    private var total_length: Long = 0
    private val files: MutableMap<String, String> = mutableMapOf()
}
