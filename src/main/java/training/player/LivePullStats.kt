/*
 * Collects playback counters for a live pull stream and sends them as one analytics event.
 * setSource stores the stream and starts the clock, onPlayerEvent counts player event codes, and
 * report sends the totals. setSource must come first, so that load_cost and duration2 are measured
 * from its start time.
 */
package training.player

import log.upload.EventLogger
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity

class LivePullStats {
    private var loadingCount = 0
    private var lagCount = 0
    private var loadCost = 0L
    private var switchCount = 0
    private var subtype = ""
    private var url = ""
    private var startTime = 0L
    private var reportEnabled = false

    /**
     * Only the first pull URL is reported, and an empty list or a null subCategory gives an empty
     * string. The counters are not reset here.
     */
    fun setSource(courseInfo: KeepLiveConfigEntity.CourseInfo, multiRateUrls: List<KeepLiveConfigEntity.VideoPullItem>, enableReport: Boolean) {
        reportEnabled = enableReport
        subtype = courseInfo.subCategory ?: ""
        url = multiRateUrls.firstOrNull()?.pullUrl ?: ""
        startTime = System.currentTimeMillis()
    }

    fun report() {
        if (!reportEnabled) {
            return
        }
        EventLogger.logEvent("dev_live_pullplayer", mapOf(
            "subtype" to subtype,
            "url" to url,
            "loading_count" to loadingCount,
            "lag_count" to lagCount,
            "load_cost" to loadCost,
            "switch_count" to switchCount,
            "duration2" to System.currentTimeMillis() - startTime,
            "source" to "tv_course"
        ))
    }

    // event codes reported by the live pull player
    fun onPlayerEvent(event: Int) {
        when (event) {
            2003 -> {
                // Keeps only the first measurement, which is the time from setSource to this event
                // code.
                if (loadCost == 0L) {
                    loadCost = System.currentTimeMillis() - startTime
                }
            }
            2009 -> {
                switchCount++
            }
            2105 -> {
                lagCount++
            }
            2007 -> {
                loadingCount++
            }

        }
    }
}
