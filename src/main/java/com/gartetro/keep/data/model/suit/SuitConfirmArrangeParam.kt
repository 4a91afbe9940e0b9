/*
 * Parameters naming a suit and a day index, plus one TrainingTodoItem that has a type and a list
 * of items, each reduced to a category and an id, compared with ArrangeEntity's to-do items.
 */
package com.gartetro.keep.data.model.suit

class SuitConfirmArrangeParam {
    var suitId: String? = null
    var dayIndex = 0
    var trainingTodoItems: TrainingTodoItem? = null

    class ListItem {
        var category: String? = null
        var id: String? = null
    }

    class TrainingTodoItem {
        var type: String? = null
        var arrangeItems: MutableList<ListItem>? = null
    }

}
