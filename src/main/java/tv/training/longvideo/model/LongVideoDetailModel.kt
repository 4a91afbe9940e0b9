/*
 * Optional title, subtitle, progress, paused and visible values for one detail update.
 */
package tv.training.longvideo.model

class LongVideoDetailModel(
    val title: String? = null,
    val subtitle: String? = null,
    val progress: Float? = null,
    val paused: Boolean? = null,
    val visible: Boolean? = null,
)
