/*
 * Adds up per-host byte counts for traffic seen while the app is not in the foreground, kept in
 * two groups that each have their own byte limit. recordHostUsage adds to KEEP under the given
 * host, and recordQiniuUsage adds to QINIU under one fixed host. Each call checks foreground state
 * first. Once a host's running total passes its group's limit, a warning event is reported and the
 * whole group starts again from empty.
 */
package app.net.trace

import app.apm.ApmFacade

object DataUsageTracker {
    var reporter: MetricReporter? = null

    private val usageByGroup = mutableMapOf<String, MutableMap<String, Long>>()
    private val limitsByGroup = mutableMapOf<String, Long>()

    init {
        usageByGroup["KEEP"] = mutableMapOf()
        usageByGroup["QINIU"] = mutableMapOf()
        // 100 GiB for KEEP; QINIU's limit is 288 GiB.
        limitsByGroup["KEEP"] = 100L * 1024L * 1024L * 1024L
        limitsByGroup["QINIU"] = 288L * 1024L * 1024L * 1024L
    }

    @JvmStatic
    fun recordHostUsage(host: String, bytes: Long) {
        addUsage("KEEP", host, bytes)
    }

    @JvmStatic
    fun recordQiniuUsage(bytes: Long) {
        addUsage("QINIU", "upload.qiniup.com", bytes)
    }

    private fun addUsage(group: String, host: String, bytes: Long) {
        val usage = usageByGroup[group]
        if (usage == null) {
            return
        }
        try {
            if (ApmFacade.getInstance().isForeground()) {
                // Seeing the app in the foreground throws away the group's totals, so only traffic
                // with no foreground moment in between adds up.
                usage.clear()
                return
            }
            // Zero or negative byte counts are ignored.
            if (bytes > 0) {
                if (usage.containsKey(host)) {
                    val total = usage[host]!! + bytes
                    usage[host] = total
                    if (total > limitsByGroup[group]!!) {
                        reportCellularEvent(host, "warning")
                        usage.clear()
                    }
                } else {
                    // A host's first amount is stored without a limit check, so one oversized
                    // first chunk never raises a warning.
                    usage[host] = bytes
                }
            }
            usageByGroup[group] = usage
        } catch (ignored: Exception) {
        }

    }

    private fun reportCellularEvent(host: String, action: String) {
        val map = mapOf("host" to host, "action" to action)
        // Nothing is sent while reporter is null.
        reporter?.report("dev_background_celluar_data", map)
    }
}
