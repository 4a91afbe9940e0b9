/*
 * Describes one resource to fetch: its source URL, expected size, target path, type tag, and
 * whether it must exist.
 */
package app.workout.download

class WorkoutDownloadInfo(
    val url: String,
    val size: Int,
    val savePath: String,
    val type: String?,
    val extra: String? = "",
    val required: Boolean = false,
    var additionInfo: AdditionInfo? = null) {

    /**
     * Two infos are equal when their urls match; savePath, size and the other fields are ignored,
     * in line with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as WorkoutDownloadInfo

        if (url != other.url) return false

        return true
    }

    override fun hashCode() = url.hashCode()

    class AdditionInfo {
        val id: String
            get() = throw NullPointerException()
    }

}
