/*
 * Carries an optional collection plan with nullable count, flag and title values.
 */
package app.tv.course.model

import com.gartetro.keep.data.model.home.CollectionPlanEntity

class CollectionPlanItem(val plan: CollectionPlanEntity? = null, val count: Int? = null, val flag: Boolean? = null, val title: String? = null)
