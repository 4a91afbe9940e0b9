/*
 * Holds one nullable DayflowBookModel, which Gson reads from the JSON key "newBook".
 */
package com.gartetro.keep.data.model.dayflow

import com.google.gson.annotations.SerializedName

class DayflowBookRecreateData(
        @SerializedName("newBook")
        private val dayflow: DayflowBookModel? = null
)
