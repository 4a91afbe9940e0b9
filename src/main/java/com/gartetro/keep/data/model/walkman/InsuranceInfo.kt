/*
 * Insurance record holding a serial string and a status code that defaults to -1.
 */
package com.gartetro.keep.data.model.walkman

class InsuranceInfo(
    private val sn: String? = null,
    private val status: Int = -1
)
