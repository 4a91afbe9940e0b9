/*
 * Carries one workout item and whether it is highlighted, both optional.
 */
package tv.training.longvideo.item

import com.gartetro.keep.data.model.BaseModel
import tv.obvetor.model.UserWorkoutModel

class LongVideoItemModel(
    val item: UserWorkoutModel? = null,
    val highlighted: Boolean? = null,
) : BaseModel()
