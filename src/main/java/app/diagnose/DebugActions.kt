/*
 * Debug actions for collecting and uploading logs, halting the process and switching the API host.
 * exportLogs drives a LogCollector whose listener hands the zipped file to uploadZipFile.
 * uploadZipFile reports the resulting URL to APM and deletes the local file whether the upload
 * succeeds or fails. showHostSwitchDialog offers two buttons that call switchHost, which saves the
 * chosen host entity and then halts the process one second later through haltProcess.
 */
package app.diagnose

import android.content.Context
import app.api.HostManager
import app.log.Logger
import app.prefs.provider.PreferenceProviders
import app.storage.FileUtils
import app.ui.dialog.CommonDialog
import app.util4.AppResources
import app.util4.DelayUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import device.util.log.LogCollector
import device.util.log.LogCollectorListener
import device.util.zip.ZipUtils
import log.upload.EventLogger
import java.io.File

@Suppress("MagicNumber")
object DebugActions {

    private val commonLogTags = setOf(
        "COMMON#ToastWrapper",
        "COMMON#ACTIVITY_LIFECYCLE",
        "COMMON#activity_lifecycle",
        "COMMON#FRAGMENT_LIFECYCLE",
        "COMMON#fragment_lifecycle"
    )

    /**
     * Declared as Nothing so callers can use it in any expression position. The throw after
     * System.exit is reached only if exit returns, and it keeps the function from completing
     * normally.
     */
    fun haltProcess(): Nothing {
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    fun exportLogs(context: Context) {
        // Any exception thrown while starting collection or registering the listener is swallowed
        // here, so such a failure shows no toast beyond the first one.
        runCatching {
            ToastUtils.showDebugFormattedText(R.string.dd_log_uploading)
            val logCollector = LogCollector()
            val endMillis = System.currentTimeMillis()
            // logs of the last three days
            val startMillis = endMillis - 259_200_000L
            // Collects the player and app logs for the window from startMillis to endMillis.
            logCollector.collect(
                context, startMillis, endMillis,
                listOf(
                    Logger.playerLog.toString(),
                    Logger.appLog.toString()
                ), 0
            )
            logCollector.setListener(object : LogCollectorListener {
                override fun onError(errorMessage: String) {
                    ToastUtils.showDebugText(
                        AppResources.getFormattedString(R.string.dd_log_collect_fail, errorMessage)
                    )
                }

                // The zip path reported by the collector goes straight to the upload step.
                override fun onZipped(zipFilePath: String) {
                    uploadZipFile(zipFilePath)
                }

                override fun onProgress(progress: Double) {
                }

                override fun onCopied(targetFilePath: String) {
                    logCollector.copyToFolder(context, "AppLogs")
                    ToastUtils.showDebugFormattedText(R.string.dd_log_copy)
                }
            })
        }
    }

    private fun uploadZipFile(path: String) {
        ToastUtils.showDebugFormattedText(R.string.dd_log_zipping_start)

        // On success the callback gets the uploaded URL, which is sent to APM as log_zip_url. Both
        // callbacks delete the local file at path, so a failed upload also leaves no file behind.
        ZipUtils.zipFile(File(path), "log", "zip",
            object : ZipUtils.ZipCallback {
                override fun onSuccess(url: String) {
                    FileUtils.deleteFile(path)
                    ToastUtils.showDebugFormattedText(R.string.dd_log_upload_success)
                    val params = arrayOf("log_zip_url" to url)
                    EventLogger.logToApm(params, true)
                }

                override fun onError(error: Int, message: String) {
                    FileUtils.deleteFile(path)
                    ToastUtils.showDebugText(
                        AppResources.getFormattedString(
                            R.string.dd_log_upload_fail,
                            message
                        )
                    )
                }
            }, "log")
    }

    private fun switchHost(isDebug: Boolean) {
        val hostEntity = if (isDebug) {
            HostManager.INSTANCE.createPreHostEntity()
        } else {
            HostManager.INSTANCE.createReleaseHostEntity()
        }

        // The host is saved before the delayed halt, so the choice is already stored when the
        // process exits 1000 ms later.
        PreferenceProviders.instance.getSystemDataProvider().saveDebugHost(hostEntity)
        ToastUtils.showResText(R.string.debug_host_switch_success)
        DelayUtils.postDelayed({ haltProcess() }, 1000)
    }

    fun showHostSwitchDialog(context: Context) {
        // The current API host appears in the dialog message, so the user can see which host is
        // active before switching.
        val apiHost = HostManager.INSTANCE.getApiHost()
        val message = AppResources.getFormattedString(
            R.string.host_switch_message,
            apiHost
        )
        // The first lambda switches to the release host and the second to the pre-production host.
        CommonDialog.Builder(
            context,
            null, null, message,
            null, null,
            R.string.btn_switch_to_production,
            null, null, null,
            R.string.btn_switch_to_pre_production,
            null, null,
            { switchHost(false) },
            { switchHost(true) }
        )
            .show()
    }
}
