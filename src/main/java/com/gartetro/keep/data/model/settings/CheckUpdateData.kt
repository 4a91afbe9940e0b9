/*
 * Pairs a needUpdate flag, false by default, with an optional CheckUpdateInfo detail.
 */
package com.gartetro.keep.data.model.settings

class CheckUpdateData {
    private var needUpdate: Boolean = false
    private var detail: CheckUpdateInfo? = null
}
