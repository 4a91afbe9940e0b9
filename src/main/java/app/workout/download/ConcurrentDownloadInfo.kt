package app.workout.download

/**
 * tag is checked against savePath by FileUtils.checkFileHash; size adds to totalSize.
 */
class ConcurrentDownloadInfo(val url: String, val savePath: String, val size: Int, val tag: String?, val resumable: Boolean) {

    override fun toString(): String {
        return "ConcurrentDownloadInfo(url='$url')"
    }
}
