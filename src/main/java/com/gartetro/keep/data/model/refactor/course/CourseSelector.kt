/*
 * Nests the course filter options: each category carries selectors and expanded selectors, each
 * Selectors holds Option entries, and sort types sit beside the categories.
 */
package com.gartetro.keep.data.model.refactor.course

class CourseSelector {
    private val categories: MutableList<CourseCategory>? = null
    private val sortTypes: MutableList<SortType>? = null

    class SortType {
        private val name: String? = null
        private val id: String? = null
    }

    class CourseCategory {
        private val name: String? = null
        private val category: String? = null
        private val subCategory: String? = null
        private val selectors: MutableList<Selectors>? = null
        /**
         * Uses the same Selectors type as selectors, so both lists share one shape.
         */
        private val expandedSelectors: MutableList<Selectors>? = null
    }

    class Selectors {
        private val id: String? = null
        private val name: String? = null
        private val options: MutableList<Option>? = null
    }

    class Option {
        private val id: String? = null
        private val name: String? = null
    }
}
