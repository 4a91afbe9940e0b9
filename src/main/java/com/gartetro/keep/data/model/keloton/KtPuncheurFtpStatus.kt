/*
 * Serializable record whose Int status defaults to 0, which differs from the STATUS_TESTED
 * constant 1.
 */
package com.gartetro.keep.data.model.keloton

import java.io.Serializable

class KtPuncheurFtpStatus : Serializable {

    var status: Int = 0
    var ftp: Int = 0
    var tip: String? = null

    companion object {
        const val STATUS_TESTED = 1
    }
}
