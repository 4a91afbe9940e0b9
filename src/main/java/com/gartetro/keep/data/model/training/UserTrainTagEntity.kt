/*
 * Models a response of training tags in two levels. The data holds all top-level tags, each with a
 * name, cover, labeled flag and sub tags of the same shape.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class UserTrainTagEntity : CommonResponse() {

    private var data : UserTrainTagData? = null

    class UserTrainTagData {
        private var allTags: ArrayList<UserTrainTag>? = null
    }

    class UserTrainTag {
        private var name: String? = null
        private var cover: String? = null
        private var subs: ArrayList<TrainTag>? = null
        /**
         * A nullable Boolean, so a missing labeled value stays distinct from false.
         */
        private var labeled: Boolean? = null
    }

    class TrainTag {
        private var name: String? = null
        private var cover: String? = null
        private var labeled: Boolean? = null
    }
}
