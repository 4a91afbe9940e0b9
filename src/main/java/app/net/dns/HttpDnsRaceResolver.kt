/*
 * Resolves host names for OkHttp by racing the system resolver against HTTPDNS and returning the
 * first non-null address list. lookup starts both tasks through startLookup, whose runnables
 * signal a shared condition when they finish. awaitFirstResult waits until either task is done,
 * and pickResult takes that task's list or blocks for the other. If both yield null, a fresh
 * system lookup decides, and each success folds its elapsed time into averageCostMs.
 */
package app.net.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import app.log.Logger
import app.util.task.TaskUtils
import app.util3.isNotEmpty
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class HttpDnsRaceResolver(context: Context) : Dns {

    val httpDnsService: HttpDnsService
    val lock: ReentrantLock
    val condition: Condition

    /**
     * Running average of lookup time in milliseconds, where 0 means no sample yet.
     */
    var averageCostMs: Long = 0

    init {
        // Host list for pre-resolving; not handed to the service
        val hostList = listOf("v1.cdn.example", "static1.cdn.example")
        httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID")
        lock = ReentrantLock()
        condition = lock.newCondition()
        httpDnsService.setCachedIPEnabled(true)
        httpDnsService.setPreResolveAfterNetworkChanged(true)
    }

    /**
     * Example: an average of 100 and a thisSpend of 40 give (100 + 40) / 2 = 70, while with no
     * sample the first value is taken as is.
     */
    fun updateAverage(thisSpend: Long): Long {
        return if (averageCostMs != 0L) (averageCostMs + thisSpend) / 2 else thisSpend
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val startMs = System.currentTimeMillis()
        val local = startLookup(hostname, true)
        val http = startLookup(hostname, false)
        val result = awaitFirstResult(local, http)

        if (result != null) {
            val spendMs = System.currentTimeMillis() - startMs
            averageCostMs = updateAverage(spendMs)
            Logger.main.d("VideoHttpDns", "spendMs: $spendMs avg: $averageCostMs")
            return result
        }
        Logger.main.w("VideoHttpDns",
                "Use default dns strategy ${local.isDone} ${http.isDone}")
        return Dns.SYSTEM.lookup(hostname)
    }

    /**
     * The isDone check runs under the lock that startLookup signals under, so a task that finishes
     * between the check and await cannot be missed. Interrupts are swallowed and the loop checks
     * again. Every lookup shares one condition, so signalAll wakes all waiters.
     */
    fun awaitFirstResult(
        local: FutureTask<List<InetAddress>?>,
        http: FutureTask<List<InetAddress>?>
    ): List<InetAddress>? {
        lock.withLock {
            while (!(local.isDone || http.isDone)) {
                try {
                    condition.await()
                } catch (ignored: Throwable) { }
            }
        }
        return pickResult(local, http)
    }

    /**
     * If both tasks are done, local wins. A null from the finished task makes get() block on the
     * other one, so null comes back only when both fail.
     */
    fun pickResult(
        local: FutureTask<List<InetAddress>?>,
        http: FutureTask<List<InetAddress>?>
    ): List<InetAddress>? {
        var result: List<InetAddress>? = null
        if (local.isDone) {
            local.get()?.let { result = it } ?: return http.get()
        } else if (http.isDone) {
            http.get()?.let { result = it } ?: return local.get()
        }
        return result
    }

    fun startLookup(
        hostname: String,
        isInLocal: Boolean
    ): FutureTask<List<InetAddress>?> {
        val futureTask =
            FutureTask(if (isInLocal) localDnsCallable(hostname) else httpDnsCallable(hostname))
        TaskUtils.executeRunnable {
            futureTask.run()
            lock.withLock {
                condition.signalAll()
            }
            Logger.main.d("VideoHttpDns", "Dns lookup  done! (from local: $isInLocal)")
        }
        return futureTask
    }

    /**
     * Any failure, including UnknownHostException, becomes null, leaving the decision to the other
     * racer or to the fallback.
     */
    fun localDnsCallable(hostname: String): Callable<List<InetAddress>?> = Callable {
        try {
            Logger.main.d("VideoHttpDns", "Start local Dns lookup")
            Dns.SYSTEM.lookup(hostname)
        } catch (ignored: Throwable) { null }
    }

    /**
     * The returned address text goes to InetAddress.getAllByName, which parses an IP literal
     * without a further lookup.
     */
    fun httpDnsCallable(
        hostname: String,
    ): Callable<List<InetAddress>?> = Callable {
        try {
            Logger.main.d("VideoHttpDns", "Start http Dns lookup")
            val resultAddr = httpDnsService.getIpByHostAsync(hostname)
            return@Callable if (resultAddr.isNotEmpty()) {
                listOf(*InetAddress.getAllByName(resultAddr))
            } else {
                null
            }
        } catch (ignore: Throwable) {
            null
        }
    }
}
