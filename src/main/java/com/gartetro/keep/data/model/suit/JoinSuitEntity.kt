/*
 * Holds private success, hasConflict and canConfirm flags, false by default, and a tips string.
 */
package com.gartetro.keep.data.model.suit

class JoinSuitEntity(
        private val success: Boolean = false,
        private val hasConflict: Boolean = false,
        private val canConfirm: Boolean = false,
        private val tips: String = ""
)
