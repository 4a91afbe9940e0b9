/*
 * Serializable holder pairing a nullable step-list-and-integer pair with a nullable lifecycle
 * event.
 */
package app.tv.course.model

import app.tv.workout.detail.model.WorkoutStepModel
import androidx.lifecycle.Lifecycle
import java.io.Serializable

class PagedItemsState(val callback: Pair<List<WorkoutStepModel>, Int>? = null, val items: Lifecycle.Event? = null): Serializable
