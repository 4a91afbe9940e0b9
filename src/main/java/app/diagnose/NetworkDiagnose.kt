/*
 * Runs a network diagnosis on a background runner and writes every result line to the player log
 * under the PlayerDiagnose tag. diagnoseAsync starts runAndNotify, which runs runNetworkDiagnose
 * and then posts the caller's callback even if the diagnosis threw. The diagnosis first logs
 * connectivity and IPv6 state. It then resolves each API host to a host and port and times its DNS
 * lookup and TCP connects. Last, it fetches the first bytes of each monitor image and checks the
 * status, type, signature and total size.
 */
package app.diagnose

import android.os.SystemClock
import app.config.AppContextHolder
import app.log.Logger
import app.prefs.provider.PreferenceProviders
import app.util4.AsyncRunner
import app.util4.DelayUtils
import app.util4.NetworkUtils
import java.net.HttpURLConnection
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.URL

object NetworkDiagnose {
    private const val TAG = "PlayerDiagnose"

    private fun runNetworkDiagnose() {
        val context = AppContextHolder.getContext()
        logMessage(
            "network start " +
                    "connected:${NetworkUtils.isConnected(context)} " +
                    "type:${NetworkUtils.networkType(context)} " +
                    "hasGlobalIpv6:${hasGlobalIpv6()}"
        )
        val sharedPreferenceProvider = PreferenceProviders.instance.getSharedPreferenceProvider()
        val customApiHosts = sharedPreferenceProvider.getCommonConfigProvider().getApiHosts()
        // Custom hosts replace the default list only when non-empty; the extra CDN host is
        // appended in both cases.
        val hosts = (customApiHosts?.takeIf { it.isNotEmpty() } ?: apiHosts) + "https://v1.cdn.example"
        // Unparseable entries are dropped, and distinct removes repeated host and port pairs, so
        // two URLs on the same host and port are probed once.
        hosts.mapNotNull { resolveHostPort(it) }.distinct().forEach { (host, port) ->
            probeHost(host, port)
        }
        monitorUrls.forEach {
            probeImage(it)
        }
        logMessage("network end")
    }

    private fun resolveHostPort(it: String) = runCatching {
        val url = URL(it)
        val port = if (url.port > 0) url.port else url.defaultPort
        url.host to port
    }.getOrNull()

    private val apiHosts = listOf(
        "https://api.service.example",
        "https://static1.cdn.example",
        "https://staticweb.cdn.example"
    )
    private val monitorUrls = listOf(
        "http://static1.cdn.example/monitor.jpg",
        "https://static1.cdn.example/monitor.jpg",
        "http://v1.cdn.example/monitor.jpg",
        "https://v1.cdn.example/monitor.jpg"
    )

    /**
     * Returns null when interface enumeration throws, so the log can tell an error apart from a
     * plain false; a null interface list counts as empty and gives false.
     */
    private fun hasGlobalIpv6(): Boolean? {
        return try {
            (NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList())
                .any {
                    it.isUp && it.inetAddresses.toList().any { address ->
                        address is Inet6Address
                                && !address.isLoopbackAddress
                                && !address.isLinkLocalAddress
                                && address.address[0].toInt() and 0xFE != 0xFC
                    }
                }
        } catch (e: Exception) {
            null
        }
    }

    private fun probeHost(host: String, port: Int) {
        val startTime = SystemClock.elapsedRealtime()
        val addresses = try {
            InetAddress.getAllByName(host).toList()
        } catch (error: Exception) {
            logMessage("dns $host failed cost:${SystemClock.elapsedRealtime() - startTime}ms error:$error")
            // A failed lookup logs its elapsed time and skips the connect probes for this host.
            return
        }
        val (ipv6, ipv4) = addresses.partition { it is Inet6Address }
        logMessage(
            "dns $host cost:${SystemClock.elapsedRealtime() - startTime}ms " +
                    "ipv4:${ipv4.size} ipv6:${ipv6.size}"
        )
        (ipv4.take(2) + ipv6.take(2)).forEach { address ->
            val connectStart = SystemClock.elapsedRealtime()
            // Up to two IPv4 and two IPv6 addresses are tried, each with a 5 second connect
            // timeout. use closes the socket whether or not the connect succeeds.
            val result = try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(address, port), 5_000)
                }
                "success"
            } catch (e: Exception) {
                "failed error:$e"
            }
            logMessage(
                "tcp $host ${address.hostAddress}:$port $result " +
                        "cost:${SystemClock.elapsedRealtime() - connectStart}ms"
            )
        }
    }

    private fun probeImage(url: String) {
        val startTime = SystemClock.elapsedRealtime()
        var connection: HttpURLConnection? = null
        val result = try {
            val openConnection = URL(url).openConnection() as HttpURLConnection
            // Redirects are not followed, so a 3xx response is reported as redirect with its
            // Location instead of probing the target.
            openConnection.instanceFollowRedirects = false
            openConnection.connectTimeout = 5_000
            openConnection.readTimeout = 5_000
            // Asks for only the first 16 bytes; a server that honours the range answers 206 with a
            // Content-Range header.
            openConnection.setRequestProperty("Range", "bytes=0-15")
            connection = openConnection
            val responseCode = openConnection.responseCode
            val location = openConnection.getHeaderField("Location")
            val contentType = openConnection.contentType
            // Takes the total after the slash: for example "bytes 0-15/2048" gives "2048", which
            // the check below reports as bad_size.
            val totalLength = openConnection.getHeaderField("Content-Range")?.substringAfterLast('/')
            val head = runCatching {
                ByteArray(16).run {
                    // read returns -1 at end of stream, which coerceAtLeast turns into an empty
                    // head. An error while reading also yields an empty head, so the check below
                    // reports bad_content.
                    val size = openConnection.inputStream.use { it.read(this) }
                    this.copyOfRange(0, size.coerceAtLeast(0)).joinToString("") { "%02x".format(it) }
                }
            }.getOrDefault("")
            // Checks run in this order and only the first failing one is reported: for example a
            // 206 with type image/png gives bad_type even if the size is also wrong. A missing
            // Content-Range header skips the size check.
            val validResult = when {
                responseCode in 300..399 -> "redirect"
                responseCode != 200 && responseCode != 206 -> "bad_code"
                contentType == null || !contentType.startsWith("image/jpeg") -> "bad_type"
                !head.startsWith("ffd8ff") -> "bad_content"
                totalLength != null && totalLength != "160" -> "bad_size"
                else -> "ok"
            }
            "code:$responseCode location:$location type:$contentType total:$totalLength head:$head result:$validResult"
        } catch (e: Exception) {
            "result:error error:$e"
        } finally {
            // Runs after both success and failure, and only when a connection was opened.
            connection?.disconnect()
        }
        logMessage("http $url $result cost:${SystemClock.elapsedRealtime() - startTime}ms")
    }

    fun logMessage(message: String) {
        Logger.playerLog.d(TAG, "[$TAG] $message")
    }

    fun diagnoseAsync(onFinish: () -> Unit) {
        AsyncRunner.execute { runAndNotify(onFinish) }
    }

    private fun runAndNotify(onFinish: () -> Unit) {
        runCatching {
            runNetworkDiagnose()
        }.onFailure {
            logMessage("network diagnose error: $it")
        }
        // The callback is posted whether or not the diagnosis threw, so the caller is always
        // notified.
        DelayUtils.post { invokeCallback(onFinish) }
    }

    private fun invokeCallback(onFinish: () -> Unit) {
        onFinish()
    }
}
