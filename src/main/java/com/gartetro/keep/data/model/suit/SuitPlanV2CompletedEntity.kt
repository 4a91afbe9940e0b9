/*
 * Models a completed-suit response extending CommonResponse. Its data block holds a description,
 * the completed items, totals in TotalDate and the user. Every nested class implements
 * Serializable, because Java serialization of the entity throws NotSerializableException on any
 * non-null field whose object is not Serializable.
 */
package com.gartetro.keep.data.model.suit

import com.gartetro.keep.data.model.common.CommonResponse

import java.io.Serializable
import java.util.ArrayList

class SuitPlanV2CompletedEntity : CommonResponse(), Serializable {
    private var data: SuitPlanV2CompletedData? = null

    class SuitPlanV2CompletedData : Serializable {
        private var describe: String? = null
        /**
         * ArrayList is itself Serializable, so the items list survives Java serialization as long
         * as each item does.
         */
        private var items: ArrayList<SuitPlanV2CompletedItem>? = null
        private var suitStatsInfo: TotalDate? = null
        private var userInfo: UserInfo? = null
    }

    class SuitPlanV2CompletedItem : Serializable {
        private var duration: Int = 0
        private var id: String? = null
        private var name: String? = null
        private var equipments: ArrayList<String>? = null
    }

    class UserInfo : Serializable {
        private var avatar: String? = null
        private var id: String? = null
        private var username: String? = null
    }

    class TotalDate : Serializable {
        /**
         * Int counters default to 0 when unset, so a 0 cannot tell a real zero from a missing
         * value.
         */
        private var calorie: Int = 0
        private var calorieFoodInfo: CalorieFoodInfo? = null
        private var completedDays: Int = 0
        private var todayCalorie: Int = 0
        private var todayDuration: Int = 0
        private var totalDays: Int = 0
        private var totalDuration: Int = 0
    }

    class CalorieFoodInfo : Serializable {
        private var alias: String? = null
        private var name: String? = null
        private var pic: String? = null
        private var quantity: Int = 0
    }
}
