/*
 * Describes an update package: its download url, md5, version code and version name; versionCode
 * defaults to 0.
 */
package com.gartetro.keep.data.model.androidtv

data class TvUpdateEntity(val md5: String? = null,
                          val url: String? = null,
                          val versionCode: Int = 0,
                          val versionName: String? = null)
