package com.gartetro.keep.data.model.community

/**
 * The topics the hashtag square guesses the user likes.
 */
class HashTagSquareGuessResponse
