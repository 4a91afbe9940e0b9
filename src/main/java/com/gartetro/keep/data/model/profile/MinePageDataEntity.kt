/*
 * Groups the nested models of the mine page: head entrances, sport and body data with their item
 * rows, member info with its tag, the kg level, and per-entry statistics. Item rows keep the
 * value, any description and the unit as separate strings. Only MemberInfo and MemberTag implement
 * Serializable.
 */
package com.gartetro.keep.data.model.profile

import java.io.Serializable

class MinePageDataEntity {

    /**
     * One entrance made of a name, an icon and a schema.
     */
    class HeadEntrance {
        private var name: String? = null
        private var icon: String? = null
        private var schema: String? = null
    }

    /**
     * Sport data pairs a title and schema with rows that each carry a value, a description and a
     * unit.
     */
    class SportDataEntity {
        private var title: String? = null
        private var schema: String? = null
        private var sportData: List<SportDataItemEntity>? = null
    }

    class SportDataItemEntity {
        private var data: String? = null
        private var dataDesc: String? = null
        private var dataUnit: String? = null
    }

    /**
     * Body data rows have only a value and a unit, with no description field.
     */
    class BodyDataEntity {
        private var title: String? = null
        private var schema: String? = null
        private var bodyData: List<BodyDataItemEntity>? = null
    }

    class BodyDataItemEntity {
        private var data: String? = null
        private var dataUnit: String? = null
    }

    /**
     * Implements Serializable; its tag holds a MemberTag, which is Serializable too, as Java
     * serialization needs for each non-transient object field it writes.
     */
    class MemberInfo : Serializable {
        private var icon: String? = null
        /**
         * memberStatus is an Int that starts at 0 when not set.
         */
        private var memberStatus: Int = 0
        private var title: String? = null
        private var text: String? = null
        private var backgroundImage: String? = null
        private var tag: MemberTag? = null
        private var buttonText: String? = null
        private var buttonSchema: String? = null
        private var scrollIntros: List<String>? = null

    }

    class MemberTag : Serializable {
        private var id: Int = 0
        private var content: String? = null
    }

    /**
     * Pairs the kg level text with a schema.
     */
    class KgDataEntity {
        // kg等级文案
        private var kgLevelText: String? = null
        private var schema: String? = null
    }

    class MyPageStatisticsEntity {
        private var type: String? = null
        private var name: String? = null
        private var icon: String? = null
        /**
         * count starts at 0 and notify at false until set.
         */
        private var count: Int = 0
        private var schema: String? = null
        private var notify: Boolean = false

    }
}
