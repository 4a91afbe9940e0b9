package app.training.callback

/**
 * 训练宿主，提供训练状态与训练日志
 */
interface TrainingAudioHost {

    // 正在训练
    val isTrainingActive: Boolean

    // 训练日志提供者
    val logProvider: TrainingLogProvider
}
