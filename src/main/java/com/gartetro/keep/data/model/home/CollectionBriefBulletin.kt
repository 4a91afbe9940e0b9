package com.gartetro.keep.data.model.home

import java.io.Serializable

/**
 * A short notice shown on a plan's detail page.
 */
class CollectionBriefBulletin(val title: String? = null) : Serializable
