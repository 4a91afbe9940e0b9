/*
 * Wraps one workout log's stats entity as the list model for a log row.
 */
package tv.datacenter.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity

internal class DataCenterLogModel(val logDetail: DataCenterLogDetailEntity.LogsStatsDetailContent) : BaseModel()
