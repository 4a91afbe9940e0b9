/*
 * Serializable page arguments: a trade number and page monitor data.
 */
package com.gartetro.keep.data.model.pay

import java.io.Serializable

class CommonOrderConfirmPageParams : Serializable {

    private var tradeNo: String? = null
    private var pageMonitor: SerializableMap? = null
    /**
     * Java serialization of this class throws if this map, or any value in it, is not Serializable
     * at runtime.
     */
    private var pageMonitorParams: Map<String, Any>? = null

    companion object {
        /**
         * Fixed, so instances serialized earlier stay readable after the fields change.
         */
        private const val serialVersionUID = -2129782578273043999L
    }
}
