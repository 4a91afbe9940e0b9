/*
 * Request body for a squad cheer: a count, text and an integer type code.
 */
package com.gartetro.keep.data.model.hook

data class  SquadCheerParam(val squadId: String?, val cheerCount: Int, val text:String?, val type:Int)
