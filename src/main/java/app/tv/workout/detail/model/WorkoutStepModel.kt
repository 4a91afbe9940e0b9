/*
 * Describes one workout step for display and launch: its text, image and video fields, its
 * position, whether it is premium, and nested sub-steps of the same type. A click hands index and
 * subSteps to the step screen.
 */
package app.tv.workout.detail.model

import com.gartetro.keep.data.model.BaseModel
import java.io.Serializable

class WorkoutStepModel(
        val stepId: String? = null,
        val sourceType: String? = null,
        val name: String? = null,
        val info: String? = null,
        val infoUnit: String? = null,
        val imageUrl: String? = null,
        val tag: String? = null,
        val videoUrl: String? = null,
        val index: Int,
        var subSteps: List<WorkoutStepModel>? = null,
        var premium: Boolean,
        val courseId: String? = null,
        val description: String? = null
) : BaseModel(), Serializable
