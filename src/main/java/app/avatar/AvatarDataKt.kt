/*
 * Joins title and url, and compares avatars, treating a null url as empty.
 */
package app.avatar

fun AvatarData.titleAndUrl() = "${title ?: ""}${url ?: ""}"

fun AvatarData.matches(url: String?, type: Int, title: String?)
    = (this.url ?: "") == (url ?: "") && this.type == type && this.title == title
