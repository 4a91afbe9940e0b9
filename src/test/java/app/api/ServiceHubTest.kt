package app.api

import android.app.Application
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import com.gartetro.keep.data.model.config.ConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingLogResponse
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The newer API layer (ServiceHub's Retrofit services with their interceptors, retry and connect)
 * against the backend stand-in, on the host taken from the stored debug host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceHubTest {

    @Before
    fun setUp() {
        // start creates the server only once per JVM but resets the token to null on every call,
        // so each test begins unauthenticated.
        ApiTestHost.start()
    }

    /** What Retrofit hands back to a call's callback. */
    private class Recorder<T> : Callback<T> {
        var response: Response<T>? = null
        var failure: Throwable? = null

        override fun onResponse(call: Call<T>, response: Response<T>) {
            this.response = response
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            failure = t
        }

        /**
         * Null rather than false, because await keeps polling until it gets a non-null value.
         */
        fun done(): Boolean? = if (response != null || failure != null) true else null
    }

    private fun <T> enqueue(call: Call<T>): Recorder<T> {
        val recorder = Recorder<T>()
        call.enqueue(recorder)
        ApiTestHost.await { recorder.done() }
        return recorder
    }

    @Test
    fun storedDebugHostSendsTheCallsToTheStandIn() {
        assertTrue(HostManager.INSTANCE.getApiHost().startsWith("http://127.0.0.1:"))
        val config: ConfigEntity = enqueue(ServiceHub.userService.getConfig(true)).response!!.body()!!
        assertEquals(0.8f, config.data.calorieCoefficient, 0.001f)
    }

    @Test
    fun connectGivesTheDataOrTheServerCode() {
        val filters = runConnect { connect { ServiceHub.planService.getTvFilters() } }
        assertTrue(filters is ConnectResult.Success && filters.data != null)

        val member = runConnect { connect { ServiceHub.recordService.fetchMemberAuth() } } as ConnectResult.Failure
        assertEquals(100010, member.code)
        assertTrue(member.message!!.contains("please log in again"))
    }

    @Test
    fun connectReportsANetworkFailureAsCodeZero() {
        val offline = ApiTestHost.withServerDown { runConnect { connect { ServiceHub.planService.getTvFilters() } } }
        assertEquals(0, (offline as ConnectResult.Failure).code)
    }

    /** postTrainingLog is @Retry(1): a refused first attempt is sent again and its answer delivered. */
    @Test
    fun refusedUploadIsRetriedOnceAndTheRetryDelivered() {
        val token = ApiTestHost.login()
        var attempts = 0
        // First attempt: attempts goes 0 to 1 and no token is sent, so it is refused; the retry
        // sees 1, sends the token and leaves attempts at 2.
        ApiTestHost.token = { if (attempts++ == 0) null else token }
        val before = ApiTestHost.server.received("traininglog").size
        val response = enqueue(ServiceHub.planService.postTrainingLog(null, "", trainingLog(60))).response!!
        assertTrue(response.isSuccessful)
        assertEquals(2, attempts)
        // Counted relative to before, since the server's record lasts the whole JVM; only one new
        // entry shows up for the two attempts.
        assertEquals(before + 1, ApiTestHost.server.received("traininglog").size)
    }

    /** A retried upload cancelled by its caller fails at once and is not sent again. */
    @Test
    fun cancelledUploadFailsWithoutBeingSentAgain() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        val before = ApiTestHost.server.received("traininglog").size
        val call = ServiceHub.planService.postTrainingLog(null, "", trainingLog(60))
        val recorder = Recorder<TrainingLogResponse>()
        call.enqueue(recorder)
        // Cancelled before await runs the main looper, so the call fails without a new log entry.
        call.cancel()
        ApiTestHost.await { recorder.done() }
        assertTrue(recorder.failure != null)
        assertEquals(before, ApiTestHost.server.received("traininglog").size)
    }

    @Test
    fun postsToTheApiHostCarryASignThatFollowsTheBody() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        // Durations 60, 60 and 90: equal bodies must give equal signs, and a changed duration must
        // give a different one.
        val signs = listOf(60L, 60L, 90L).map { duration ->
            val response: Response<TrainingLogResponse> =
                    enqueue(ServiceHub.planService.postTrainingLog(null, "", trainingLog(duration))).response!!
            assertTrue(response.isSuccessful)
            ApiTestHost.server.received("traininglog").last().headers["sign"]!!
        }
        assertTrue(signs[0].matches(Regex("[0-9a-f]{32}")))
        assertEquals(signs[0], signs[1])
        assertNotEquals(signs[0], signs[2])
    }

    private fun trainingLog(duration: Long) = TrainingSendLogData().apply {
        workoutId = "api-test-workout"
        this.duration = duration
    }

    /** Runs a connect call off the main thread while the main looper delivers Retrofit's answer. */
    private fun <T> runConnect(block: suspend () -> ConnectResult<T>?): ConnectResult<T>? {
        // Wrapped in an array so that a null ConnectResult still ends the wait: await stops on any
        // non-null value, and arrayOf(null) is not null.
        var result: Array<ConnectResult<T>?>? = null
        GlobalScope.launch(Dispatchers.IO) { result = arrayOf(block()) }
        return ApiTestHost.await { result }[0]
    }
}
