/*
 * Constructor-built holder; entryId is non-nullable and defaults to an empty string, while
 * praiseUsers may be null.
 */
package com.gartetro.keep.data.model.community.random

class RandomPraiseEntity(private var isRandomPraise: Boolean = false,
                         private var entryId: String = "",
                         private var praiseUsers: CommonRandomPraiseEntity? = null)
