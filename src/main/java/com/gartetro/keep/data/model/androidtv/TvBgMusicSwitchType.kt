/*
 * Background-music levels, each with a volume factor of 0.5, 0.25 or 0.
 */
package com.gartetro.keep.data.model.androidtv

enum class TvBgMusicSwitchType(val volume: Float) {
    NORMAL(0.5f), WEAK(0.25f), NONE(0f);
}
