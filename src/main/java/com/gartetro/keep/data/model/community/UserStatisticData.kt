/*
 * Per-user counters for follows, entries, bookmarks, likes, articles, black and blacked, and
 * comments, each starting at 0.
 */
package com.gartetro.keep.data.model.community

import com.google.gson.annotations.SerializedName

class UserStatisticData {
    private var follow: Int = 0
    private var followed: Int = 0
    private var totalEntries: Int = 0
    private var totalBookmarks: Int = 0
    private var mediaEntry: Int = 0
    private var liked: Int = 0
    private var totalArticles: Int = 0
    private var blacked: Int = 0
    private var black: Int = 0
    private var comment: Int = 0
    private var commented: Int = 0
    private var like: Int = 0
    private var bookmarked: Int = 0
    /**
     * The JSON key totalHotEntry fills totalHotEntries, and renaming the field keeps that key.
     */
    @SerializedName("totalHotEntry")
    private var totalHotEntries: Int = 0
}
