/*
 * Configuration that lists banned courses by category and subcategory, read from the
 * bannedCourseConfigs key.
 */
package com.gartetro.keep.data.model.androidtv

import com.google.gson.annotations.SerializedName

data class TvConfigEntity(@SerializedName("bannedCourseConfigs") val bannedCourseList: List<BannedCourse>?) {
    data class BannedCourse(val category: String?, val subCategory: String?)
}
