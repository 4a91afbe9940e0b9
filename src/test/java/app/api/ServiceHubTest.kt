package app.api

import android.app.Application
import app.event.ErrorMessageEvent
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import app.util4.AppResources
import com.gartetro.keep.data.R
import com.gartetro.keep.data.model.account.OpenUserInfo
import com.gartetro.keep.data.model.config.ConfigEntity
import com.gartetro.keep.data.model.home.HomeUserDataEntity
import com.gartetro.keep.data.model.logdata.TrainingLogResponse
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The newer API layer (ServiceHub's Retrofit services, ApiCallback, connect) against the backend
 * stand-in, with the host taken from the stored debug host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceHubTest {

    @Before
    fun setUp() {
        ApiTestHost.start()
    }

    /** Records what reaches each hook of an ApiCallback. */
    private class Recorder<T> : ApiCallback<T>() {
        var result: T? = null
        var succeeded = false
        var errorCode: Int? = null
        var errorMessage: String? = null
        var throwable: Throwable? = null

        override fun onSuccess(result: T?) {
            this.result = result
            succeeded = true
        }

        override fun onError(errorCode: Int, errorBody: T?, errorStream: String?, throwable: Throwable?) {
            this.throwable = throwable
        }

        override fun onErrorCode(code: Int) {
            errorCode = code
        }

        override fun onErrorMessage(message: String?) {
            errorMessage = message
        }

        fun done(): Boolean? = if (succeeded || errorMessage != null) true else null
    }

    @Test
    fun storedDebugHostSendsCallsToTheStandInAndResultsToOnSuccess() {
        assertTrue(HostManager.INSTANCE.getApiHost().startsWith("http://127.0.0.1:"))
        val callback = Recorder<ConfigEntity>()
        ServiceHub.userService.getConfig(true).enqueue(callback)
        ApiTestHost.await { callback.done() }
        assertEquals(0.8f, callback.result!!.data.calorieCoefficient, 0.001f)
    }

    @Test
    fun errorEnvelopeGivesTheServerCodeAndTextToTheErrorHooks() {
        val callback = Recorder<OpenUserInfo>()
        ServiceHub.accountService.getUserBriefInfo("nobody").enqueue(callback)
        ApiTestHost.await { callback.done() }
        assertEquals(100404, callback.errorCode)
        assertEquals("user nobody not found", callback.errorMessage)
        assertEquals(404, callback.statusCode)
    }

    @Test
    fun reLoginCodePostsAnErrorMessageEventAndSilencesTheToast() {
        val events = mutableListOf<ErrorMessageEvent>()
        val subscriber = object {
            @Subscribe
            fun onEvent(event: ErrorMessageEvent) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val callback = Recorder<HomeUserDataEntity>()
            ServiceHub.accountService.getDashboard("someone", false).enqueue(callback)
            ApiTestHost.await { callback.done() }
            assertEquals(100010, callback.errorCode)
            assertEquals(1, events.size)
            assertEquals(false, callback.toastEnabled)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun networkFailureGivesCodeZeroAndTheServerDownText() {
        val callback = Recorder<ConfigEntity>()
        ApiTestHost.withServerDown {
            ServiceHub.userService.getConfig(true).enqueue(callback)
            ApiTestHost.await { callback.done() }
        }
        assertEquals(0, callback.errorCode)
        assertEquals(AppResources.getString(R.string.http_error_server_down), callback.errorMessage)
        assertNotNull(callback.throwable)
    }

    /** postTrainingLog is @Retry(1): a refused first attempt is sent again and its answer delivered. */
    @Test
    fun rejectedUploadIsRetriedOnceAndTheRetryDelivered() {
        val token = ApiTestHost.login()
        var attempts = 0
        ApiTestHost.token = { if (attempts++ == 0) null else token }
        val before = ApiTestHost.server.received("traininglog").size
        val callback = Recorder<TrainingLogResponse>()
        ServiceHub.planService.postTrainingLog(null, "", trainingLog(60)).enqueue(callback)
        ApiTestHost.await { callback.done() }
        assertTrue(callback.succeeded)
        assertEquals(2, attempts)
        assertEquals(before + 1, ApiTestHost.server.received("traininglog").size)
    }

    @Test
    fun postsToTheApiHostCarryASignThatFollowsTheBody() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        val signs = listOf(60L, 60L, 90L).map { duration ->
            val callback = Recorder<TrainingLogResponse>()
            ServiceHub.planService.postTrainingLog(null, "", trainingLog(duration)).enqueue(callback)
            ApiTestHost.await { callback.done() }
            ApiTestHost.server.received("traininglog").last().headers["sign"]!!
        }
        assertTrue(signs[0].matches(Regex("[0-9a-f]{32}")))
        assertEquals(signs[0], signs[1])
        assertNotEquals(signs[0], signs[2])
    }

    @Test
    fun connectGivesDataOrTheErrorCodeAndText() {
        val filters = runConnect { connect { ServiceHub.planService.getTvFilters() } }
        assertTrue(filters is ConnectResult.Success && filters.data != null)

        val member = runConnect { connect { ServiceHub.recordService.fetchMemberAuth() } }
        assertEquals(100010, (member as ConnectResult.Failure).code)

        val offline = ApiTestHost.withServerDown { runConnect { connect { ServiceHub.planService.getTvFilters() } } }
        assertEquals(0, (offline as ConnectResult.Failure).code)
    }

    private fun trainingLog(duration: Long) = TrainingSendLogData().apply {
        workoutId = "api-test-workout"
        this.duration = duration
    }

    /** Runs a connect call off the main thread while the main looper delivers Retrofit's answer. */
    private fun <T> runConnect(block: suspend () -> ConnectResult<T>?): ConnectResult<T>? {
        var result: Array<ConnectResult<T>?>? = null
        GlobalScope.launch(Dispatchers.IO) { result = arrayOf(block()) }
        return ApiTestHost.await { result }[0]
    }
}
