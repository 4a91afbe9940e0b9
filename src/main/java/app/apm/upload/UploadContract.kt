package app.apm.upload

import java.io.File

/**
 * Sends the APM record files that ApmBootstrap hands it (FileUploader posts each one).
 */
interface UploadContract {
    fun reset()

    fun uploadFiles(waitUploadFileList: List<File>)
}
