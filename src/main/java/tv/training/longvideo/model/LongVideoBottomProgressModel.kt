/*
 * Optional bar maximum, segment positions, current progress and hidden flag for one update.
 */
package tv.training.longvideo.model

class LongVideoBottomProgressModel(
    val max: Float? = null,
    val segments: List<Float>? = null,
    val progress: Float? = null,
    val hidden: Boolean? = null,
)
