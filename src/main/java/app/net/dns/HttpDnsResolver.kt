/*
 * Resolves host names for OkHttp. When the resolver is enabled, hosts in hostList get special
 * handling, and every other host goes to the system resolver. For vipHost and vipHostAlt, a system
 * lookup is checked against a configured IP list. A mismatch, or useHttpDnsOnly, switches to
 * HTTPDNS addresses. Failures fall back to the system result and then to the first configured IP.
 */
package app.net.dns

import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import app.config.AppContextHolder
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList

object HttpDnsResolver : Dns {
    val systemResolver: Dns = Dns.SYSTEM
    val defaultIps = ArrayList<String>()
    val vipIps = ArrayList<String>()
    var enabled = false
    val httpDnsService: HttpDnsService =
        HttpDns.getService(AppContextHolder.getContext(), "YOUR_HTTPDNS_ACCOUNT_ID")

    var vipHost: String? = null
    var vipHostAlt: String? = null
    var useHttpDnsOnly = false
    /**
     * This flag is shared across hosts: non-VIP hosts in hostList reuse the value left by the last
     * VIP lookup.
     */
    var ipMismatch = false

    /**
     * The list is copy-on-write, so contains in lookup reads a consistent snapshot while another
     * thread changes it.
     */
    val hostList = CopyOnWriteArrayList<String>()

    init {
        httpDnsService.setPreResolveAfterNetworkChanged(true)
    }

    /**
     * Returns null when the service gives null or an empty array, or when any entry fails to
     * convert, so a partial list is never returned.
     */
    fun fetchHttpDnsIps(host: String): List<InetAddress>? {
        val ipList: Array<out String>? = httpDnsService.getIpsByHostAsync(host)
        ipList?.let {
            if (it.isEmpty()) {
                return null
            }
            try {
                val addrList = ArrayList<InetAddress>(it.size)
                for (ip in it) {
                    addrList.add(InetAddress.getByName(ip))
                }
                return addrList
            } catch (e: UnknownHostException) {
                return null
            }
        }
        return null
    }

    fun hasMismatchedIps(host: String, ipList: List<InetAddress>?): Boolean {
        val httpDnsIps = getIpListForHost(host)
        if (httpDnsIps.isNotEmpty() && ipList != null && ipList.isNotEmpty()) {
            for (i in httpDnsIps) {
                // 默认选择第一个IP 地址来比较
                for (ip in ipList) {
                    if (ip.hostAddress == i) {
                        return false
                    }
                }
                return true
            }
        }
        return true
    }

    fun isHttpDnsHost(host: String) = hostList.contains(host)

    /**
     * Only vipHostAlt maps to vipIps; vipHost and every other host use defaultIps.
     */
    fun getIpListForHost(host: String) = if (host == vipHostAlt) vipIps else defaultIps

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        if (enabled && isHttpDnsHost(hostname)) {
            val isVipHost = hostname.equals(vipHost) || hostname.equals(vipHostAlt)
            var systemAddrs: List<InetAddress>? = null
            if (isVipHost && !useHttpDnsOnly) {
                try {
                    systemAddrs = systemResolver.lookup(hostname)
                } catch (e: Exception) {
                    // ignored
                }
                ipMismatch = hasMismatchedIps(hostname, systemAddrs)
            }
            if (ipMismatch || useHttpDnsOnly) {
                val ipList = fetchHttpDnsIps(hostname)
                if (!ipList.isNullOrEmpty()) {
                    return ipList
                }
            }
            if (isVipHost) {
                systemAddrs?.let {
                    return it
                }
                // 兜底方案，系统dns解析失败时使用列表中的第一个IP
                val ipList = getIpListForHost(hostname)
                if (ipList.isNotEmpty()) {
                    return InetAddress.getAllByName(ipList[0]).toList()
                }
            }
        }
        // Reached when the resolver is disabled, for hosts outside hostList, or when every earlier
        // path found nothing. The system resolver throws UnknownHostException on failure.
        return systemResolver.lookup(hostname)
    }
}
