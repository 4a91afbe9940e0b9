package app.training.model

/**
 * 训练相关基础信息
 */
class TrainingSessionInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val finished: Boolean? = null,
    val liked: Boolean? = null,
    val locked: Boolean? = null
)
