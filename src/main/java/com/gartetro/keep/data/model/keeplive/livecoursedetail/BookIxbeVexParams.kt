/*
 * Carries three nullable string values, all private and fixed at construction.
 */
package com.gartetro.keep.data.model.keeplive.livecoursedetail

class BookIxbeVexParams(private val pageFrom: String?, private val source: String?, private val pageRefer: String?)
