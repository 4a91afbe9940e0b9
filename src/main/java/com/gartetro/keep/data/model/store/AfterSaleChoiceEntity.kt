/*
 * Immutable after-sale option with a type that defaults to 0, plus nullable texts and a schema.
 */
package com.gartetro.keep.data.model.store

data class AfterSaleChoiceEntity(
    val type: Int = 0,
    val name: String? = null,
    val desc: String? = null,
    val schema: String? = null
)
