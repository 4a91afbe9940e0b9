/*
 * Bundles square data with a guess-topic response, and either one may be null.
 */
package com.gartetro.keep.data.model.community

class HashTagsSquareBody {

    private var squareData: HashTagSquareEntity? = null

    private var guessTopic: HashTagSquareGuessResponse? = null
}
