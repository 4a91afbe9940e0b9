/*
 * Serializable pair of a result code string and a message.
 */
package com.gartetro.keep.data.model.home

import java.io.Serializable

class CloseAccountInfo : Serializable {
    val code: String? = null
    val msg: String? = null
}
