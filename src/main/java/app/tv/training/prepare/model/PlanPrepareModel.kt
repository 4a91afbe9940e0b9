/*
 * Carries the optional inputs for the prepare screen; each null field is skipped when the
 * presenter binds it.
 */
package app.tv.training.prepare.model

import com.gartetro.keep.data.model.home.CollectionPlanEntity

class PlanPrepareModel(val plan: CollectionPlanEntity? = null,
                       val index: Int? = null,
                       val progress: Int? = null,
                       val needAuth: Boolean? = null,
                       val free: Boolean? = null)
