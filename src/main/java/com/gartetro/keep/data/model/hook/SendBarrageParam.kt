/*
 * Request body carrying barrage text for one squad.
 */
package com.gartetro.keep.data.model.hook

data class SendBarrageParam(val squadId: String?, val text: String?)
