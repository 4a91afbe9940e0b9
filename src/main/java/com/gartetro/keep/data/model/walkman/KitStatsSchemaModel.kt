/*
 * Holds two nullable schema strings, one for courses and one for the data center.
 */
package com.gartetro.keep.data.model.walkman

class KitStatsSchemaModel {
    private var courseSchema: String? = null
    private var dataCenterSchema: String? = null
}
