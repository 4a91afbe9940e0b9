package app.log.model

import app.training.summary.TrainingLogUploadViewModel

/** 日志条目展示用数据。 */
class LogItemData(
        val title: String? = null,
        val timestamp: Long? = null,
        val rank: Int? = null,
        val source: TrainingLogUploadViewModel.UploadState? = null,
        val summary: String? = null)
