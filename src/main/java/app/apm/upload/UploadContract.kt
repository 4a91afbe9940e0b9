package app.apm.upload

import java.io.File

/**
 * Sends the APM record files that ApmBootstrap hands over (each one gzip-compressed JSON lines);
 * an uploader deletes a file once the server took it.
 */
interface UploadContract {
    /** Called when this uploader is replaced by another. */
    fun reset()

    fun uploadFiles(waitUploadFileList: List<File>)
}
