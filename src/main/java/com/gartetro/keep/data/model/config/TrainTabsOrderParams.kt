/*
 * Parameter holder whose orderTypes list carries HomeConfigEntity tab entries in order.
 */
package com.gartetro.keep.data.model.config

class TrainTabsOrderParams {

    private var orderTypes: List<HomeConfigEntity.DataEntity.TabsEntity>? = null
}
