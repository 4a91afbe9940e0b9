/*
 * Response carrying one page of PlusAction items, with PagingData pairing the list with lastId and
 * the lastPage flag for the next request.
 */
package com.gartetro.keep.data.model.member

import com.gartetro.keep.data.model.common.CommonResponse

class PlusActionsResponse : CommonResponse() {

    var data: PagingData? = null

    class PagingData {

        var lastId: String? = null
        var lastPage: Boolean? = null
        var datas: List<PlusAction>? = null
    }

    class PlusAction {

        /**
         * Every PlusAction field is private and has no accessor here, so only reflection, as Gson
         * uses, can fill or read it.
         */
        private var pic: String? = null
        private var id: String? = null
        private var difficulty: Int = 0
        private var hasPlus: Boolean? = null
        private var title: String? = null
        private var schema: String? = null
    }
}
