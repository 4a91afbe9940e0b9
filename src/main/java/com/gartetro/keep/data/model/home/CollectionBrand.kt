package com.gartetro.keep.data.model.home

import java.io.Serializable

/**
 * The brand a plan is published under (the JSON "naming" list or the single "brand").
 */
class CollectionBrand(val name: String? = null) : Serializable
