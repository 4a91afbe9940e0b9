/*
 * Styling for a text label: its value, type and icon, plus colors for text, background and border
 * given as single strings or lists, with direction, border width and font size.
 */
package com.gartetro.keep.data.model.androidtv

/**
 * Every field is nullable and defaults to null, so any subset may be present; single colors and
 * color lists coexist, and nothing here picks between them.
 */
data class TvDescLabelEntity(val value: String? = null,
                             val type: String? = null,
                             val icon: String? = null,
                             val textColor: String? = null,
                             val startBgColor: String? = null,
                             val endBgColor: String? = null,
                             val borderColor: String? = null,
                             val borderColors: List<String>? = null,
                             val bgColors: List<String>? = null,
                             val borderWidth: Float? = null,
                             val colorDirection: String? = null,
                             val textColors: List<String>? = null,
                             val textColorStart: String? = null,
                             val textColorEnd: String? = null,
                             val textColorDirection: String? = null,
                             val fontSize: Float? = null)
