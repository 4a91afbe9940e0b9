/*
 * Wraps a rank response that holds the current level name and number, the progress, the next
 * threshold with its text, and a schema with its text.
 */
package com.gartetro.keep.data.model.person

import com.gartetro.keep.data.model.common.CommonResponse

class DataCenterRankEntity : CommonResponse() {

    private var data: DataCenterRankInfo? = null

    class DataCenterRankInfo {
        private var currentLevelName: String? = null
        private var currentLevel: Int = 0
        private var progress: Int = 0
        private var nextThresholdText: String? = null
        private var nextThreshold: Int = 0
        private var schemaText: String? = null
        private var schema: String? = null
    }
}
