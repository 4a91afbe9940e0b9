/*
 * Flattens log records into one display list. Each record with a positive calorie sum gives its
 * day header, then one entry for every stats log that has stats. Records with zero or negative
 * calories are dropped, and a null input gives an empty list.
 */
package tv.datacenter.log.mapper

import tv.datacenter.model.DataCenterDayModel
import tv.datacenter.model.DataCenterLogModel
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity

object LogBriefMapper {

    @JvmStatic
    fun toBriefModels(list: List<DataCenterLogDetailEntity.RecordsEntity>?) =
            (list.orEmpty().filter {
                it.calorieSum > 0
            }.flatMap {
                toBriefModel(it)
            })

    private fun toBriefModel(entity: DataCenterLogDetailEntity.RecordsEntity): List<BaseModel> {
        val day = DataCenterDayModel(entity)
        return listOf(day) + (entity.logs?.filter { it.isStats && it.stats != null }?.map {
            DataCenterLogModel(it.stats!!)
        }.orEmpty())
    }
}
