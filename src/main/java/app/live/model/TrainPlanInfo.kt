package app.live.model

import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity

/**
 * 计划信息
 */
class TrainPlanInfo(
    val trainType: TrainType,
    val ixbeVex: IxbeVexDetailEntity?,
    val enabled: Boolean,
    val collectionPlan: CollectionPlanEntity?
)
