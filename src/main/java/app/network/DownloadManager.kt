/*
 * Holds the app-wide SingleTaskRegistry, which initDownloadManager creates after
 * FileDownloader.setup, and builds workout download groups through it. downloadManager is
 * lateinit, so releaseAll and addWorkoutDownload throw until initDownloadManager has run.
 */
package app.network

import android.content.Context
import app.config.AppContextHolder
import app.download.SingleTaskRegistry
import app.http.HttpClientHolder
import app.net.dns.HttpDnsResolver
import app.prefs.provider.PreferenceProviders
import app.workout.download.WorkoutDownloadUtils
import app.workout.download.WorkoutDownloader
import com.gartetro.keep.data.model.home.DailyWorkout
import com.liulishuo.filedownloader.FileDownloader
import okhttp3.OkHttpClient

object DownloadManager {

    lateinit var downloadManager: SingleTaskRegistry

    private fun createHttpClient(): OkHttpClient {
        return HttpClientHolder.instance.newBuilder()
            .dns(HttpDnsResolver)
            .build()
    }

    fun releaseAll() {
        downloadManager.stopAll()
    }

    fun initDownloadManager(context: Context) {
        FileDownloader.setup(context)
        downloadManager = SingleTaskRegistry(context)
    }

    /**
     * Combines the workout's download infos with the shared preference provider and the context
     * from AppContextHolder.
     */
    fun addWorkoutDownload(workout: DailyWorkout): WorkoutDownloader {
        return downloadManager.buildTaskGroup(
                WorkoutDownloadUtils.getWorkoutDownloadInfos(workout),
                PreferenceProviders.instance.sharedPreferenceProvider,
                AppContextHolder.context
        )
    }

}
