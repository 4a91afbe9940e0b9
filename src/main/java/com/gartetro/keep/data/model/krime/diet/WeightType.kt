/*
 * Two weight kinds, gram and measure, each carrying a private lowercase string value.
 */
package com.gartetro.keep.data.model.krime.diet

enum class WeightType(private val value: String) {
    GRAM("gram"),
    MEASURE("measure");
}
