/*
 * Holds a nested recommendation model: a title and subtitle, a list of HookItem entries that each
 * carry their own TaskItem list, and two schema strings. Every field is private and nullable, and
 * no accessors are declared.
 */
package com.gartetro.keep.data.model.solution

class HookRecommend {
    class TaskItem {
        private var name: String? = null
        private var desc: String? = null
        private var type: String? = null

    }

    class HookItem {
        private var id: String? = null
        private var name: String? = null
        private var picture: String? = null
        private var level: String? = null
        private var subTitle: String? = null
        private var themeColor: String? = null
        private var joined: Int? = null
        /**
         * Both the list itself and each of its elements may be null.
         */
        private var tasks: List<TaskItem?>? = null

    }

    private var title: String? = null
    private var subTitle: String? = null
    private var programmes: List<HookItem?>? = null
    private var ignoreSchema: String? = null
    private var afterJoinSchema: String? = null

}
