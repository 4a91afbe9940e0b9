/*
 * Pairs a template name with its template string; both are nullable.
 */
package com.gartetro.keep.data.model.vlog

class VLogTemplate {
    private val name: String? = null
    private val template: String? = null
}
