/*
 * Holds an optional list of VLog items whose props are any VLogItemProp subtype.
 */
package com.gartetro.keep.data.model.vlog

class VLogOptionItems {
    private val items: List<VLogItem<out VLogItemProp>>? = null
}
