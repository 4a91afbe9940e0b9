package app.tv.training.live

import android.app.Application
import android.os.Looper
import analytics.aop.proxy.AppInitializer
import app.api.ApiTestHost
import app.api.ServiceHub
import app.network.DownloadManager
import app.prefs.provider.PreferenceProviders
import app.storage.StoragePaths
import app.util.json.GsonUtils
import app.util4.Md5Util
import app.download.task.DownloadErrorType
import app.workout.download.DownloadListener
import app.workout.download.WorkoutDownloadUtils
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingPrepareActivity
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The prepare page of a served course: it downloads the workout's voice files from the stand-in,
 * keeps those whose md5 matches the course's hash, and opens the training either way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvTrainingPrepareTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun downloadsTheWorkoutFilesDropsOneFailingItsMd5AndOpensTraining() {
        ApiTestHost.start()
        // What the start (AppInitializer) does: storage paths, download manager, analytics, and the
        // config whose CDN hosts the downloader retries on.
        StoragePaths.init(app)
        DownloadManager.initDownloadManager(app)
        ApiTestHost.startAnalytics()
        AppInitializer.fetchRemoteConfig()
        ApiTestHost.await { PreferenceProviders.instance.sharedPreferenceProvider.commonConfigProvider.cdnHosts
                ?.takeIf { it.contains(ApiTestHost.server.baseUrl().trimEnd('/')) } }
        val served = runBlocking { ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b002", "", "", "") }.body()!!.data!!
        // The course names a wrong md5 for its opening commentary.
        val commentary = served.firstWorkout!!.commentaryInfos!!.single()
        val gson = GsonUtils.getDefaultGson()
        val plan = gson.fromJson(gson.toJson(served).replace(commentary.hash!!, "0".repeat(32)), CollectionPlanEntity::class.java)
        val files = WorkoutDownloadUtils.getWorkoutDownloadInfos(plan.firstWorkout!!)
        val (failing, kept) = files.partition { it.url == commentary.url }

        TvTrainingPrepareActivity.start(app, plan, false)
        val prepare = Robolectric.buildActivity(TvTrainingPrepareActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Android starts the download service the downloader asks for.
        val downloads = Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java,
            shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The download the page started, as the download manager keeps it.
        var over = false
        DownloadManager.addWorkoutDownload(plan.firstWorkout!!).listener = object : DownloadListener {
            override fun onOver() { over = true }
            override fun onStart() {}
            override fun onStop() {}
            override fun onError(sign: String, exp: Throwable?, errorType: DownloadErrorType) {}
            override fun onProgress(progress: Int, max: Int) {}
        }
        // Its callbacks come through the main looper, on the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (!over) {
            assertTrue("the download never ended", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(kept.all { File(it.savePath).exists() })
        assertTrue(kept.isNotEmpty())
        kept.filter { it.extra!!.isNotEmpty() }.forEach { assertEquals(it.extra, Md5Util.fileMd5(File(it.savePath))) }
        // The mismatching file is deleted, retried on the config's CDN host, then given up.
        assertFalse(File(failing.single().savePath).exists())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(TvTrainingNormalActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(prepare.isFinishing)
        // Stops the download service the test started (FileDownloader stays connected otherwise).
        FileDownloader.getImpl().unBindService()
        downloads.destroy()
    }
}
