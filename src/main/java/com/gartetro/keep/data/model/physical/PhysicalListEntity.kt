/*
 * Models a physical test list made of questions, each with a type, name, description and items,
 * plus info on the previous result. Items carry a body-data flag, BMI, schema, descriptions, state
 * and a star count. The previous info carries the score and score difference with state, links and
 * description.
 */
package com.gartetro.keep.data.model.physical

class PhysicalListEntity {
    private var questions: MutableList<Question>? = null
    private var previousInfo: PreviousInfo? = null

    class Question {
        private var type: String? = null
        private var name: String? = null
        private var description: String? = null
        private var items: List<Item>? = null

        class Item {
            private var id: String? = null
            private var bodyData: Boolean = false
            private var name: String? = null
            /**
             * BMI as a double, 0.0 until set.
             */
            private var bmi: Double = 0.toDouble()
            private var schema: String? = null
            private var listDesc: String? = null
            private var dateDesc: String? = null
            private var state: String? = null
            private var star: Int = 0
        }
    }

    class PreviousInfo {
        private var scoreDiff: Int = 0
        private var description: String? = null
        private var score: Int = 0
        private var state: String? = null
        private var url: String? = null
        private var schema: String? = null
        private var info: String? = null
    }
}
