/*
 * Records elapsed-realtime timestamps for one page's creation, fragment selection, API request,
 * API response and draws. On each draw it checks whether the measurement is complete. It is
 * complete when the page has no api, or when a response has already arrived. Once complete, it
 * reports timing events if the host is visible and then marks itself scrap. A scrapped recorder,
 * or one whose host has been collected, ignores further draws and is pruned by the reporter.
 */
package com.gartetro.keep.pagemonitor

import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.apm.ApmBootstrap
import app.util.task.TaskUtils
import com.google.gson.Gson
import app.log.Logger
import java.lang.ref.WeakReference

class PageLifeRecorder(val page: Page, var url: String = "", var host: WeakReference<Any>? = null) {


    companion object {
        //正常状态
        const val STATE_NORMAL = 0

        //废弃状态
        const val STATE_SCRAP = 1
    }

    //1 废弃状态
    private var state = STATE_NORMAL

    /**
     * Reset by onFragmentSelected, so fragment timings start from selection.
     */
    var create = 0L
    private var fragmentSelect = 0L

    private var apiRequest = 0L

    private var apiResponse = 0L

    /**
     * Every draw before completion is appended. The first and last entries feed the reported
     * durations.
     */
    private var visible = ArrayList<Long>()
    fun onPageCreate() {
        Logger.instance.log("page_monitor", "onPageCreate：${page.name}")
        create = SystemClock.elapsedRealtime()
    }

    fun onPageVisible() {
        if (isScraped()) {
            return
        }
        Logger.instance.log("page_monitor", "onPageVisible：${page.name}")
        visible.add(SystemClock.elapsedRealtime())
        // With an api, draws before the response only accumulate. The first draw after the
        // response finishes the recorder.
        if (!hasRequest()||apiResponse != 0L) {
            Logger.instance.log("page_monitor", "onPageVisible isHostVisible：${isHostVisible()}")
            if (isHostVisible()) {
                analyticsTrack()
            }
            //标记废弃
            state = STATE_SCRAP
        }
    }

    fun onFragmentSelected() {
        Logger.instance.log("page_monitor", "onFragmentSelected：${page.name}")
        fragmentSelect = SystemClock.elapsedRealtime()
        //Fragment以选中时刻作为创建时间
        create = fragmentSelect
    }

    fun onApiRequest(url: String) {
        Logger.instance.log("page_monitor", "onApiRequest：${page.name}, url:$url")
        apiRequest = SystemClock.elapsedRealtime()
    }


    fun onApiResponse(url: String) {
        Logger.instance.log("page_monitor", "onApiResponse：${page.name}, url:$url")
        apiResponse = SystemClock.elapsedRealtime()
    }


    private fun analyticsTrack() {
        // The condition reduces to hasRequest() or a non-empty visible list. It is true whenever
        // onPageVisible calls this, since a timestamp was just added.
        if (hasRequest() || !hasRequest() && visible.size > 0) {
            TaskUtils.executeRunnable {
                // Example: create 1000, request 1100, response 1500, visible [1200, 1600]. This
                // gives create_to_visible 200, create_to_request 100 with visible false (1100 is
                // not after 1200), response_to_visible 100 and sum 600.
                track(
                    "monitor_create_to_visible",
                    mutableMapOf("page" to page.name, "duration_ms" to (visible[0] - create))
                )
                if (page.api.isNotEmpty()) {
                    track(
                        "monitor_create_to_request",
                        mutableMapOf(
                            "page" to page.name,
                            "duration_ms" to (apiRequest - create),
                            "url" to page.api,
                            "visible" to (apiRequest > visible.first())
                        )
                    )
                    track(
                        "monitor_response_to_visible",
                        mutableMapOf(
                            "page" to page.name,
                            "duration_ms" to (visible.last() - apiResponse),
                            "url" to page.api,
                            "sum" to (visible.last() - create)
                        )
                    )
                }
            }
        }
    }

    private fun track(eventName: String, map: MutableMap<String, Any?>) {
        map["type"] = "page_monitor"
        map["event"] = eventName
        Logger.instance.log("page_monitor", "TRACK:$map")
        // Adds type and event to the caller's map, then serializes it with Gson for reporting.
        ApmBootstrap.report(Gson().toJson(map))
    }

    private fun hasRequest(): Boolean {
        return page.api.isNotEmpty()
    }

    /**
     * A recorder whose host has been garbage collected counts as scrapped even in the normal
     * state.
     */
    fun isScraped(): Boolean = state == STATE_SCRAP || host?.get() == null

    private fun isHostVisible(): Boolean {
        // Only Fragment hosts are checked. Any other host counts as visible.
        host?.get()?.let {
            if (it is Fragment) {
                return it.isAdded && it.isVisible && it.userVisibleHint
            }
        }
        return true
    }
}
