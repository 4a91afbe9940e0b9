/*
 * Optional maximum, segments, progress, paused and visible values for one controller update.
 */
package tv.training.longvideo.model

class LongVideoProgressControllerModel(
    val max: Float? = null,
    val segments: List<Float>? = null,
    val progress: Float? = null,
    val paused: Boolean? = null,
    val visible: Boolean? = null,
)
