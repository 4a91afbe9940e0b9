/*
 * Read-only holder of base info, a card list and extended info, each nullable and null by default.
 */
package com.gartetro.keep.data.model.logdata

class TrainLogDetailDataEntity (val baseInfo: BaseInfo? = null,
                                val logCardList: List<LogCard>? = null,
                                val extendInfo: ExtendInfo? = null)
