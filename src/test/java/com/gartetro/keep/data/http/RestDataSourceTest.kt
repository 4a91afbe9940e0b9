/*
 * Drives RestDataSource's settings and training services through Recorder, a KeepCallback that
 * keeps whichever of success or failure fires. It checks three outcomes: a config body arrives
 * through success, an error envelope reaches failure with the server's code 100404, and a call
 * made while ApiTestHost.withServerDown runs reaches failure with code 0. Each test enqueues one
 * call, then polls ApiTestHost.await until the recorder reports done.
 */
package com.gartetro.keep.data.http

import android.app.Application
import app.api.ApiTestHost
import com.gartetro.keep.common.interf.RequestHeaderProvider
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.config.ConfigEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The older API layer (RestDataSource's services and KeepCallback) against the backend stand-in,
 * on the API host that HostManager took from the stored debug host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestDataSourceTest {

    /**
     * Assigned in setUp, and JUnit builds a new test instance for every test, so each test gets
     * its own initialised data source.
     */
    private lateinit var restDataSource: RestDataSource

    /** Records what reaches a KeepCallback. */
    private class Recorder<T> : KeepCallback<T>() {
        var result: T? = null
        var failureCode: Int? = null

        override fun success(data: T) {
            result = data
        }

        override fun failure(errorCode: Int) {
            failureCode = errorCode
        }

        /**
         * Gives null, not false, while neither callback has fired, because ApiTestHost.await keeps
         * polling until its block yields a value; a success carrying null data would not count as
         * done.
         */
        fun done(): Boolean? = if (result != null || failureCode != null) true else null
    }

    @Before
    fun setUp() {
        ApiTestHost.start()
        restDataSource = RestDataSource(true)
        // The header provider returns an empty map, so this provider adds no headers to the
        // requests.
        restDataSource.init(RequestHeaderProvider { emptyMap() })
    }

    @Test
    fun keepCallbackGetsTheConfigFromTheStandIn() {
        val callback = Recorder<ConfigEntity>()
        restDataSource.settingsService.config.enqueue(callback)
        ApiTestHost.await { callback.done() }
        assertNotNull(callback.result!!.data)
    }

    @Test
    fun errorEnvelopeReachesFailureWithTheServerCode() {
        val callback = Recorder<CommonResponse>()
        // An id the server does not know, so the reply is an error envelope whose code must reach
        // failure unchanged.
        restDataSource.trainingService.joinTrainCollection("no-such-plan").enqueue(callback)
        ApiTestHost.await { callback.done() }
        assertEquals(100404, callback.failureCode)
    }

    @Test
    fun networkFailureReachesFailureWithCodeZero() {
        val callback = Recorder<ConfigEntity>()
        // The await runs inside the block so the call both starts and fails while the server is
        // down; the transport error then arrives as code 0.
        ApiTestHost.withServerDown {
            restDataSource.settingsService.config.enqueue(callback)
            ApiTestHost.await { callback.done() }
        }
        assertEquals(0, callback.failureCode)
    }
}
