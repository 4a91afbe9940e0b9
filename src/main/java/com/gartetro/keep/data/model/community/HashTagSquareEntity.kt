package com.gartetro.keep.data.model.community

/**
 * The hashtag square page's data.
 */
class HashTagSquareEntity
