/*
 * Represents a player error as an errorCode and an extra value, and classifies the code by
 * checking it against fixed lists in the companion object. Code 4002 is in both the fatal and
 * retryable lists, so both flags are true for it. For example, 2020 is retryable but not fatal,
 * and 1001 is neither.
 */
package com.gartetro.keep.kplayer

class KPlayerErrorException(val errorCode: Int, val extra: Int) : Exception() {

    /**
     * The flag is computed on each read from errorCode only; extra plays no part.
     */
    val isFatal: Boolean
        get() = errorCode in fatalCodes

    val isRetryable: Boolean
        get() = errorCode in retryableCodes

    companion object {
        /**
         * Checks use List.contains, so lookup walks the list; order and duplicates do not change
         * the result.
         */
        private val fatalCodes: List<Int> = arrayListOf(4002)
        private val retryableCodes: List<Int> = arrayListOf(1000,
            1002, 2001, 2002,
            2003, 2004,
            2007, 2008,
            2009, 3001,
            3003, 4002,
            4060, 2020)
        private val commonRetryableCodes: List<Int> = arrayListOf(1002, 2001, 2002, 2003,
            2004, 2007, 2008, 2009)
        private val otherCodes: List<Int> = arrayListOf(1001,
            1003, 1004, 1005,
            2000, 2005, 2006,
            3000, 3002, 4000, 4001,
            4061, 4070, 4071, 4072, 4073,
            3004)
    }
}
