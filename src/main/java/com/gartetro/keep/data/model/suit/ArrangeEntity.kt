/*
 * Models a response that extends CommonResponse and carries one suit day's arrangement under the
 * JSON key "data": a suit id and day index, a list of to-do groups and a list of recommended
 * groups. Each group has a type string and its own item list. To-do items carry a completed flag,
 * recommended items carry a lastTrainingDayCount string, and both list Equipment entries by id and
 * name.
 */
package com.gartetro.keep.data.model.suit

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class ArrangeEntity : CommonResponse() {

    /**
     * Gson fills this private field from the "data" key without needing a setter, because it
     * writes fields directly.
     */
    @SerializedName("data")
    private var arrangeData: Data? = null

    /**
     * Every property in these nested classes is nullable with a null default, so any key missing
     * from the input stays null.
     */
    class Data {
        var suitId: String? = null
        var dayIndex: Int? = null
        var todoItems: MutableList<TodoItem>? = null
        var recommendItems: MutableList<RecommendItem>? = null
    }

    class TodoItem {
        var type: String? = null
        var arrangeItems: MutableList<TodoArrangeItem>? = null
    }

    class TodoArrangeItem {
        var id: String? = null
        var name: String? = null
        var completed: Boolean? = null
        var category: String? = null
        var difficulty: String? = null
        var duration: String? = null
        var equipments: MutableList<Equipment>? = null
        var hasPlus: Boolean? = null
    }

    class RecommendItem {
        var type: String? = null
        var arrangeItems: MutableList<RecommendArrangeItem>? = null
    }

    class RecommendArrangeItem {
        var id: String? = null
        var name: String? = null
        var difficulty: String? = null
        var duration: String? = null
        var category: String? = null
        var lastTrainingDayCount: String? = null
        var equipments: MutableList<Equipment>? = null
        var hasPlus: Boolean? = null
    }

    class Equipment {
        var id: String? = null
        var name: String? = null
    }
}
