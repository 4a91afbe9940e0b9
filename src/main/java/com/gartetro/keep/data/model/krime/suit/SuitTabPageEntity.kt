/*
 * Page, group and suit ids, plus whether an athletic grade exists.
 */
package com.gartetro.keep.data.model.krime.suit

class SuitTabPageEntity {
    private var pageId: String? = null
    private var groupId: String? = null
    private var suitId: String? = null
    private var hasUserAthleticGrade: Boolean = false
}
