/*
 * Models the combined analysis list, with a description, state and schema, question groups that
 * reuse PhysicalListEntity.Question, and completeness entries counting completed against total per
 * type.
 */
package com.gartetro.keep.data.model.physical

/**
 * @desc 融入运动答题之后的总分析列表页面信息
 */
class PhysicalListWithSuitEntity {
    private var description: String? = null
    private var state: String? = null
    private var schema: String? = null
    private var questionGroups: List<PhysicalListEntity.Question>? = null
    private var completeness: MutableList<Completeness>? = null

    class Completeness {
        private var type: String? = null
        private var name: String? = null
        private var completeNum: Int = 0
        private var totalNum: Int = 0
    }
}
