/*
 * Carries a list of alphabet terms plus a lastId string; either may be null.
 */
package com.gartetro.keep.data.model.alphabet

data class FollowAlphabetTermEntity(val lastId: String? = null, val terms: List<AlphabetTerm>? = null)
