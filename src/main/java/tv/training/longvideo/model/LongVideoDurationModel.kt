/*
 * Optional duration value, name and highlight flag for one duration label update.
 */
package tv.training.longvideo.model

class LongVideoDurationModel(
    val duration: Int? = null,
    val name: String? = null,
    val highlighted: Boolean? = null,
)
