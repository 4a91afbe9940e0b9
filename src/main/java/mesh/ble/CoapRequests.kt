/*
 * Sends CoAP requests through a Californium client and routes each outcome back through a
 * main-looper Handler. sendRequest uses the client's asynchronous handler, queueRequest runs the
 * blocking call on a shared thread pool, and observe registers a GET observation whose
 * notifications keep arriving. In each path the success or failure callback is posted first; a
 * DeviceObserver timing report, when one is sent, is posted after it. The remaining functions
 * build coap URLs, describe failed responses, and read or format IPv4 addresses held as
 * little-endian ints.
 */
package mesh.ble

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import kirin.device.DeviceObserver
import kirin.device.LogTag
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.CoapObserveRelation
import org.eclipse.californium.core.CoapResponse
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.coap.Request
import org.eclipse.californium.core.coap.Response

object CoapRequests {

    /**
     * All callbacks and observer reports are posted here so caller code runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Thread count is twice the core count, with a floor of four cores: 2 cores give 8 threads and
     * 8 cores give 16. Every queueRequest call shares this pool.
     */
    val executor = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors().coerceAtLeast(4) * 2
    )

    /**
     * Starts the request without blocking. The handler below fires later on a client thread and
     * reposts its work to mainHandler. Only GET, PUT and DELETE are accepted; any other code
     * throws before anything is sent.
     */
    fun sendRequest(
        client: CoapClient,
        code: CoAP.Code,
        url: String,
        data: ByteArray? = null,
        isConfirmed: Boolean = false,
        onSuccess: ((CoapResponse) -> Unit)? = null,
        onFailure: ((CoAP.ResponseCode?, String) -> Unit)? = null,
        observer: DeviceObserver? = null,
    ): Request {
        // Taken before the request is built so that the elapsed time covers the whole exchange.
        val startTimeMills = System.currentTimeMillis()
        val request = when (code) {
            CoAP.Code.GET -> Request.newGet()
            CoAP.Code.PUT -> Request.newPut()
            CoAP.Code.DELETE -> Request.newDelete()
            else -> throw IllegalStateException("Unsupported request method")
        }
        request.setURI(url)
        // PUT requests and confirmed ones are sent as NON; others keep the type the Request was
        // created with.
        if (isConfirmed || code == CoAP.Code.PUT) {
            request.setType(CoAP.Type.NON)
        }
        request.setPayload(data)
        client.advanced(object : org.eclipse.californium.core.CoapHandler {

            private fun notifyFailure(onFailure: ((CoAP.ResponseCode?, String) -> Unit)?, request: Request) {
                if (onFailure != null) {
                    onFailure(request.response?.code, describeFailure(request.response))
                }
            }

            private fun deliverResponse(onSuccess: ((CoapResponse) -> Unit)?, result: CoapResponse) {
                if (onSuccess != null) {
                    onSuccess(result)
                }
            }

            // The fourth argument is fixed at 0, and requestSize carries the response payload size
            // on success or 0 on error.
            private fun reportSent(observer: DeviceObserver?, url: String, code: CoAP.Code, request: Request, requestSize: Int?, elapsedTimeMills: Long) {
                if (observer != null) {
                    observer.onRequestResponse(
                        url,
                        code.name,
                        request.response?.code?.name ?: "",
                        0,
                        requestSize,
                        elapsedTimeMills,
                    )
                }
            }

            // Runs after the callback has already been posted, so the observer report reaches the
            // main thread after onSuccess or onFailure.
            private fun complete(requestSize: Int?){
                val elapsedTimeMills = System.currentTimeMillis() - startTimeMills
                mainHandler.post {
                    reportSent(observer, url, code, request, requestSize, elapsedTimeMills)
                }
            }

            override fun onLoad(result: CoapResponse?) {
                // A null result and one failing isSuccess both take the failure path.
                if (result == null || !result.isSuccess) {
                    onError()
                }
                else {
                    mainHandler.post {
                        deliverResponse(onSuccess, result)
                    }
                    complete(result.payload?.size)
                }
            }

            // Reads request.response, which is null when no response arrived; describeFailure then
            // gives "unknown" and the code passed on is null.
            override fun onError() {
                mainHandler.post {
                    notifyFailure(onFailure, request)
                }
                complete(0)
            }
        }, request)
        return request
    }

    /**
     * Uses the same request setup as sendRequest, except that only isConfirmed switches the type
     * to NON, and the exchange runs on executor through runQuery. The caller gets the Request back
     * while the query is still pending.
     */
    fun queueRequest(
        client: CoapClient,
        code: CoAP.Code,
        url: String,
        logInfo: (tag: LogTag, message: String) -> Unit,
        data: ByteArray? = null,
        isConfirmed: Boolean = false,
        onSuccess: ((CoapResponse) -> Unit)? = null,
        onFailure: ((CoAP.ResponseCode?, String) -> Unit)? = null,
        observer: DeviceObserver? = null,
    ): Request {
        val startTimeMills = System.currentTimeMillis()
        val request = when (code) {
            CoAP.Code.GET -> Request.newGet()
            CoAP.Code.PUT -> Request.newPut()
            CoAP.Code.DELETE -> Request.newDelete()
            else -> throw IllegalStateException("Unsupported request method")
        }
        request.setURI(url)
        if (isConfirmed) {
            request.setType(CoAP.Type.NON)
        }
        request.setPayload(data)
        // client.advanced blocks on a pool thread, so the request is returned before the query
        // ends.
        executor.execute {
            runQuery(logInfo, url, client, request, startTimeMills, onFailure, onSuccess, observer, code, data)
        }
        return request
    }

    /**
     * Runs on a pool thread. An exception from client.advanced posts notifyFailure and returns
     * without an observer report. A null or unsuccessful response posts notifyTimeout, and a
     * successful one posts deliverResponse; in both of these cases reportResult follows.
     */
    private fun runQuery(logInfo: (tag: LogTag, message: String) -> Unit, url: String, client: CoapClient, request: Request, startTimeMills: Long, onFailure: ((CoAP.ResponseCode?, String) -> Unit)?, onSuccess: ((CoapResponse) -> Unit)?, observer: DeviceObserver?, code: CoAP.Code, data: ByteArray?) {
        logInfo(LogTag.DEVICE_MESH, "start query $url")
        val result = try {
            client.advanced(request)
        }
        catch (e: Exception) {
            logInfo(LogTag.DEVICE_MESH, "query failure $url")
            mainHandler.post {
                notifyFailure(onFailure, request)
            }
            return
        }
        if (result == null || !result.isSuccess) {
            logInfo(LogTag.DEVICE_MESH, "query failure $url")
            mainHandler.post {
                notifyTimeout(onFailure, request)
            }
        }
        else {
            logInfo(LogTag.DEVICE_MESH, "query success $url")
            mainHandler.post {
                deliverResponse(onSuccess, result)
            }
        }

        // startTimeMills was taken before the task was queued, so this includes time spent waiting
        // for a free pool thread.
        val elapsedTimeMills = System.currentTimeMillis() - startTimeMills
        mainHandler.post {
            reportResult(observer, url, code, request, data, result, elapsedTimeMills)
        }
    }

    /**
     * Has the same body as notifyFailure; the two differ only in which branch of runQuery calls
     * them.
     */
    private fun notifyTimeout(onFailure: ((CoAP.ResponseCode?, String) -> Unit)?, request: Request) {
        if (onFailure != null) {
            onFailure(request.response?.code, describeFailure(request.response))
        }
    }

    private fun deliverResponse(onSuccess: ((CoapResponse) -> Unit)?, result: CoapResponse) {
        if (onSuccess != null) {
            onSuccess(result)
        }
    }

    private fun notifyFailure(onFailure: ((CoAP.ResponseCode?, String) -> Unit)?, request: Request) {
        if (onFailure != null) {
            onFailure(request.response?.code, describeFailure(request.response))
        }
    }

    /**
     * Reports the request payload size and the response payload size, each null when absent. For
     * example, a 12-byte PUT answered with no payload reports 12 and null.
     */
    private fun reportResult(observer: DeviceObserver?, url: String, code: CoAP.Code, request: Request, data: ByteArray?, result: CoapResponse?, elapsedTimeMills: Long) {
        if (observer != null) {
            observer.onRequestResponse(
                url,
                code.name,
                request.response?.code?.name ?: "",
                data?.size,
                result?.payload?.size,
                elapsedTimeMills,
            )
        }
    }

    /**
     * Registers an observing GET whose handler runs once per notification, not once per call. The
     * returned relation is what the caller keeps to end the observation.
     */
    fun observe(
        client: CoapClient,
        url: String,
        onSuccess: ((CoapResponse) -> Unit)?,
        onFailure: ((CoAP.ResponseCode?, String) -> Unit)?,
        observer: DeviceObserver?,
    ): CoapObserveRelation {
        // Taken only once, so the elapsed times reported for later notifications keep growing from
        // the registration time.
        val startTimeMills = System.currentTimeMillis()
        val request = Request.newGet()
        request.setURI(url)
        val handler = object : org.eclipse.californium.core.CoapHandler {
            private fun deliverResponse(onSuccess: ((CoapResponse) -> Unit)?, result: CoapResponse) {
                if (onSuccess != null) {
                    onSuccess(result)
                }
            }

            private fun notifyStatus(onFailure: ((CoAP.ResponseCode?, String) -> Unit)?, request: Request, failureDescription: String) {
                if (onFailure != null) {
                    onFailure(
                        request.response?.code,
                        failureDescription
                    )
                }
            }

            private fun reportResponse(observer: DeviceObserver?, url: String, request: Request, elapsedTimeMills: Long) {
                if (observer != null) {
                    observer.onResponse(
                        url,
                        request.response?.code?.name ?: "",
                        0,
                        elapsedTimeMills,
                    )
                }
            }

            private fun complete() {
                val elapsedTimeMills = System.currentTimeMillis() - startTimeMills
                mainHandler.post {
                    reportResponse(observer, url, request, elapsedTimeMills)
                }
            }

            // A response with a non-success code goes to onError, just as a missing response does.
            override fun onLoad(result: CoapResponse?) {
                if (result == null) {
                    onError()
                }
                else if (CoAP.ResponseCode.isSuccess(result.code)) {
                    mainHandler.post {
                        deliverResponse(onSuccess, result)
                    }
                    complete()
                }
                else {
                    onError()
                }
            }

            override fun onError() {
                // request.sendError text takes priority over describeFailure.
                val msg = if (request.sendError != null) {
                    request.sendError.toString()
                }
                else {
                    describeFailure(request.response)
                }
                mainHandler.post {
                    notifyStatus(onFailure, request, msg)
                }
                complete()
            }
        }
        // Sets the Observe option so the server keeps sending updates instead of a single reply.
        request.setObserve()
        return client.observe(request, handler)
    }

    /**
     * Checks the flags in a fixed order and returns the first match, so a canceled response reads
     * "canceled " even if it also timed out. Every label except "unknown" ends with a space.
     */
    fun describeFailure(response: Response?): String {
        return if (response == null) "unknown" else
            if (response.isCanceled) "canceled "
            else if (response.sendError != null) response.sendError.message + " "
            else if (response.isRejected) "rejected "
            else if (response.isAcknowledged) "acked "
            else if (response.isTimedOut) "timeout "
            else "unknown"
    }

    // format "coap://%s:%d/%s/%s/%s" with ip address
    fun buildUrl(ip: String, port: Int, vararg paths: String): String {
        return "coap://$ip:$port/${paths.joinToString(separator = "/")}"
    }

    fun joinUrl(baseUrl: String, vararg paths: String): String {
        return "$baseUrl${paths.joinToString(separator = "/")}"
    }

    /**
     * Gives the sender's host with the coap scheme but no port or path, or an empty string when
     * the exchange is null.
     */
    fun org.eclipse.californium.core.server.resources.CoapExchange?.coapUrl(): String {
        this ?: return ""
        return "coap://${sourceAddress.hostAddress}"
    }

    fun findSiteLocalIp(): Int? {
        try {
            val networks = NetworkInterface.getNetworkInterfaces()
            while (networks.hasMoreElements()) {
                val inetAddresses = networks.nextElement().inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (inetAddress.isSiteLocalAddress) {
                        return ByteBuffer.wrap(inetAddress.address).order(ByteOrder.LITTLE_ENDIAN).int
                    }
                }
            }
        }
        catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null when the Wi-Fi service is unavailable. The int uses the same low-byte-first
     * order that intToIp expects.
     */
    fun getWifiIp(context: Context): Int? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.connectionInfo?.ipAddress
    }

    fun intToIp(int: Int): String {
        return "${(int shr 0) and 0xFF}.${(int shr 8) and 0xFF}.${(int shr 16) and 0xFF}.${(int shr 24) and 0xFF}"
    }

    fun String.toAddress(port: Int): String = buildUrl(this, port)

    /**
     * Always prints four uppercase hex digits, and negative values print their 16-bit form: -1
     * gives "FFFF" and 26 gives "001A".
     */
    fun formatHex(value: Short): String {
        return "%04X".format(value)
    }
}
