/*
 * Holds plan ids as a Set, so duplicate ids cannot appear.
 */
package com.gartetro.keep.data.model.training

class PlanIdsParams {
    private var planIds: Set<String>? = null
}
