/*
 * Holds a nullable list of DayflowBookModel entries named books.
 */
package com.gartetro.keep.data.model.dayflow

class DayflowBookListData(
        private val books: List<DayflowBookModel>?
)
