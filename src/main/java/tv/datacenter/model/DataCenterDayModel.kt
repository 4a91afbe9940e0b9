/*
 * Wraps one daily record entity as the list model for a day row.
 */
package tv.datacenter.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity

internal class DataCenterDayModel(val record: DataCenterLogDetailEntity.RecordsEntity) : BaseModel()
