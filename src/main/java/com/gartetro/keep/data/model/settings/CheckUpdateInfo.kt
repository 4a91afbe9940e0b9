/*
 * Carries an update's force flag, url, targetVersion, title, content, and a hash with its
 * hashType; force defaults to false and every string to null.
 */
package com.gartetro.keep.data.model.settings

class CheckUpdateInfo {
    private var force: Boolean = false
    private var url: String? = null
    private var targetVersion: String? = null
    private var title: String? = null
    private var content: String? = null
    private var hash: String? = null
    private var hashType: String? = null
}
