/*
 * Request body pairing a squad id with the chosen quit reason text.
 */
package com.gartetro.keep.data.model.hook

data class HookQuitReasonParams(val squadId: String?, val quitReason: String?)
