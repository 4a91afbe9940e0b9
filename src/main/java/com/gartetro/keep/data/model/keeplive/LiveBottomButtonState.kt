/*
 * Maps each live-course bottom button state to a numeric code and the string resource that labels
 * the button, and Gson picks the constant by its serialized name.
 */
package com.gartetro.keep.data.model.keeplive

import androidx.annotation.StringRes

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.R

/**
 * 直播课程底部按钮状态，每个状态对应按钮文案资源。
 */
enum class LiveBottomButtonState(private val value: Int, @StringRes val resId: Int) {
    /**
     * Gson matches the JSON value "1", not "CANCEL", so constant names can change without breaking
     * parsing.
     */
    @SerializedName("1")
    CANCEL(1, R.string.kl_detail_course_canceled),
    @SerializedName("2")
    EXPIRED(2, R.string.kl_detail_course_expired),
    @SerializedName("3")
    NOT_START(3, R.string.kl_detail_course_reserve),
    @SerializedName("4")
    EARLY_INTO(4, R.string.kl_detail_course_starting),
    @SerializedName("5")
    LIVING(5, R.string.kl_detail_course_single_start),
    @SerializedName("6")
    PROCESS_VIDEO(6, R.string.kl_detail_course_not_vod),
    /**
     * Shows the same label as LIVING.
     */
    @SerializedName("7")
    REPLAY(7, R.string.kl_detail_course_single_start),
    @SerializedName("8")
    OFFLINE(8, R.string.kl_detail_course_offline);
}
