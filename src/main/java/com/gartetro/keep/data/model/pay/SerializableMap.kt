/*
 * Holds an optional map of string keys to arbitrary values inside a Java-serializable class.
 */
package com.gartetro.keep.data.model.pay

import java.io.Serializable

class SerializableMap : Serializable {
    private var map: Map<String, Any>? = null

    companion object {
        private const val serialVersionUID = -2129782578272043999L
    }
}
