/*
 * Wraps SearchResultData; data is readable outside but assignable only here.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse

class SearchResultResponse : CommonResponse() {
    var data: SearchResultData? = null
        private set
}
