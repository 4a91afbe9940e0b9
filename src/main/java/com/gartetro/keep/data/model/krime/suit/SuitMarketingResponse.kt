/*
 * Extends the common response with a nested marketing payload under data: a header with title,
 * subtitle, background image and tagged description lines, plus introduction images, a suit list,
 * an entrance entity, goal and page and group ids, and join-count texts. Header descriptions nest
 * inside the header, which nests inside the payload.
 */
package com.gartetro.keep.data.model.krime.suit

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.suit.SuitPrimerEntity

class SuitMarketingResponse : CommonResponse() {

    private var data: SuitMarketing? = null

    class SuitMarketing {
        private var header: HeaderInfo? = null
        private var introductionImages: List<String>? = null
        private var suitList: List<String>? = null
        private var entrance: SuitPrimerEntity.EntranceEntity? = null
        //端上自定义目标
        private val goal: String = ""
        //草稿页id
        private val pageId: String = ""
        //报名组id
        private val groupId: String = ""

        //总报名数量
        private val joinedCount: String = ""
        /**
         * Title and subtitle for the join count are non-null read-only strings, unlike the
         * nullable vars above.
         */
        private val joinedCountTitle: String = ""
        private val joinedCountSubTitle: String = ""
    }

    class HeaderInfo {
        private var title: String? = null
        private var subTitle: String? = null
        private var backgroundImage: String? = null
        private var descriptions: List<HeaderDescriptions>? = null
    }

    class HeaderDescriptions {
        private var showTag: Boolean = false
        private var tag: String? = null
        private var description: String? = null
    }

}
