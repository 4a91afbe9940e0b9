/*
 * Response carrying one page of PlusTip items, with PagingData pairing the list with lastId and
 * the lastPage flag.
 */
package com.gartetro.keep.data.model.member

import com.gartetro.keep.data.model.common.CommonResponse

class PlusTipsResponse : CommonResponse() {

    var data: PagingData? = null

    class PagingData {

        var lastId: String? = null
        var lastPage: Boolean? = null
        var datas: List<PlusTip>? = null
    }

    class PlusTip {

        /**
         * Every PlusTip field is private and has no accessor here, so only reflection can fill or
         * read it; duration may be null.
         */
        private var id: String? = null
        private var title: String? = null
        private var cover: String? = null
        private var videoUrl: String? = null
        private var duration: Int? = null
    }
}
