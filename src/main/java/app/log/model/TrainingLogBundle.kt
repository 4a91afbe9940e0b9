package app.log.model

import app.training.summary.TrainingLogUploadViewModel
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData

/**
 * 训练日志包：
 * [logSource]
 * [planPair]
 * [courseInfoPair]
 */
class TrainingLogBundle(
        val logSource: TrainingLogUploadViewModel.UploadState? = null,
        val planPair: Pair<ArrayList<TrainingSendLogData>, CollectionPlanEntity>? = null,
        val courseInfoPair: Pair<ArrayList<TrainingSendLogData>, KeepLiveConfigEntity.CourseInfo>? = null,
        val index: Int? = null,
        val count: Int? = null)
