/*
 * Wraps FileUtils.unzipFlat so extracting an archive runs as an Observable.
 */
package app.workout.download

import app.storage.FileUtils
import rx.Observable

class UnzipTask {
    fun unzip(unzipPath: String, zipFilePath: String): Observable<Boolean> {
        return FileUtils.unzipFlat(unzipPath, zipFilePath)
    }
}
