/*
 * Parameters for replacing one suit task: before and after item ids, a category, and a dayIndex
 * that defaults to 0.
 */
package com.gartetro.keep.data.model.suit

class SuitTaskReplaceParams {
    private var afterItemId: String? = null
    private var beforeItemId: String? = null
    private var category: String? = null
    private var dayIndex: Int = 0
}
