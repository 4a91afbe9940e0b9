package device.util.log

/** Hears on the main thread how a [LogCollector] run went. */
interface LogCollectorListener {
    fun onError(errorMessage: String)
    fun onZipped(zipFilePath: String)
    fun onProgress(progress: Double)
    fun onCopied(targetFilePath: String)
}
