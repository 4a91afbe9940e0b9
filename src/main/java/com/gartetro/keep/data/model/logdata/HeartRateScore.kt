/*
 * Heart-rate score: final score, stars and difference as floats, plus grouped exercise logs.
 */
package com.gartetro.keep.data.model.logdata

class HeartRateScore {
    private var finalScore: Float = 0.toFloat()
    private var stars: Float = 0.toFloat()
    private var diffScore: Float = 0.toFloat()

    private var exerciseList: List<GroupLogData>? = null

}
