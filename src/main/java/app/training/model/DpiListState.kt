/*
 * Context string with an optional flag and optional DpiData list-count pair.
 */
package app.training.model

import com.gartetro.keep.data.model.keeplive.DpiData

class DpiListState(val enabled: Boolean? = null,
                   val dpiListWithCount: Pair<List<DpiData>, Int>? = null,
                   val context: String)
