/*
 * Plain exercise model with nullable private id, name and picture fields.
 */
package com.gartetro.keep.data.model.sports

class TrainExerciseEntity {
    private var id: String? = null
    private var name: String? = null
    private var picture: String? = null
}
