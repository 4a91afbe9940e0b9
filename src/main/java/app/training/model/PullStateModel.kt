/*
 * BaseModel subtype pairing one DpiData item with an enabled flag, pull count and context, all
 * required.
 */
package app.training.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.keeplive.DpiData

class PullStateModel(
        val pullItem: DpiData,
        val isEnabled: Boolean,
        val pullCount: Int,
        val context: String) : BaseModel()
