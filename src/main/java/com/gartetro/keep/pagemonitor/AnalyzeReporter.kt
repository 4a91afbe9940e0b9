/*
 * Matches page lifecycle events and API traffic to per-page recorders keyed by the host object's
 * hashCode. onPageCreate looks up the page configuration on a background task and registers a
 * recorder. Events that arrive while that task is still running are buffered in pendingEvents and
 * replayed once the recorder is stored. API requests and responses are matched by URL, either
 * exactly or through the page's api pattern. The first matching request binds the URL to a
 * recorder that is still unbound.
 */
package com.gartetro.keep.pagemonitor

import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.task.TaskUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

class AnalyzeReporter {

    companion object {
        private const val KEEP_DOMAIN = "service.example"
    }

    /**
     * Hosts with equal hash codes share one entry here.
     */
    private val pageMap = ConcurrentHashMap<Int, PageLifeRecorder>()

    // Events for hosts whose creation is still running in the background, replayed once registered.
    private val pendingEvents = HashMap<Int, MutableList<(PageLifeRecorder) -> Unit>>()

    /**
     * An existing pending list means creation is still running, so the event is queued. Otherwise
     * the event runs right away on the recorder, if one exists. It is invoked outside the lock.
     */
    private fun dispatch(pageClass: Any, event: (PageLifeRecorder) -> Unit) {
        val recorder = synchronized(pendingEvents) {
            val pending = pendingEvents[pageClass.hashCode()]
            pending?.add(event)
            if (pending == null) getPageLifeRecorder(pageClass) else null
        }
        recorder?.let(event)
    }

    /**
     * 清理废弃内存
     */
    private fun cleanScrapRecorder() {
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators are
        // weakly consistent.
        pageMap.entries.forEach {
            if (it.value.isScraped()) {
                pageMap.remove(it.key)
            }
        }
    }

    /**
     * Fills a {param} placeholder from the URL query. Example: matchName "Detail-{id}" and url
     * "...?id=42" give "Detail-42". If the parameter is absent, the result is "Detail-".
     */
    private fun getNameByUrl(page: Page, url: String): String? {
        page.run {
            if (matchName != null) {
                val paramName = matchName.substring(matchName.indexOf("{") + 1, matchName.lastIndexOf("}"))
                val keyMatch = "{$paramName}"
                val paramValue = Uri.parse(url).getQueryParameter(paramName) ?: ""
                return matchName.replace(keyMatch, paramValue)
            }
        }
        return page.name
    }

    private fun getPageLifeRecorder(pageClass: Any): PageLifeRecorder? {
        return pageMap[pageClass.hashCode()]
    }

    /**
     * The `return recorder` statements exit this whole function, because forEach is inline.
     * `return@forEach` only skips the current entry.
     */
    private fun getPageLifeRecorder(url: String, updateUrl: Boolean): PageLifeRecorder? {
        pageMap.entries.forEach {
            val recorder = it.value
            if (recorder.isScraped()) {
                return@forEach
            }
            //全等匹配
            if (url == recorder.url) {
                return recorder
            }
            //模糊匹配
            val page = recorder.page
            // A recorder that already holds a different URL is never rebound. Later URLs reach it
            // only through an exact match.
            if (page.api.isNotEmpty() && urlMatch(url, page.api)) {
                // 尚未绑定url时才匹配
                if (recorder.url.isEmpty()) {
                    // Only requests bind. Responses find their recorder through the URL that the
                    // request stored.
                    if (updateUrl) {
                        recorder.url = url
                        // The name is rewritten only while it still equals the class name, so a
                        // resolved name is not overwritten.
                        if (page.name == page.clz) {
                            page.name = getNameByUrl(page, url)
                        }
                    }
                    return recorder
                }
            }
        }
        return null
    }

    /**
     * 正则匹配
     */
    private fun urlMatch(url: String, api: String): Boolean {
        //包含匹配
        if (url.contains(api)) {
            // Substring matching runs first. An api that is neither a substring nor a valid regex
            // makes Pattern.compile throw.
            return true
        }
        //正则匹配
        val pattern = Pattern.compile(api)
        val matcher = pattern.matcher(url)
        return matcher.find()
    }

    fun onApiRequest(url: String) {
        // URLs outside KEEP_DOMAIN are ignored before any background work starts.
        if (!url.contains(KEEP_DOMAIN)) {
            return
        }
        TaskUtils.executeRunnable {
            val recorder = getPageLifeRecorder(url, true)
            recorder?.onApiRequest(url)
        }
    }

    fun onApiResponse(url: String) {
        if (!url.contains(KEEP_DOMAIN)) {
            return
        }
        TaskUtils.executeRunnable {
            val recorder = getPageLifeRecorder(url, false)
            recorder?.onApiResponse(url)
        }
    }

    fun onFragmentSelected(fragment: Fragment) {
        dispatch(fragment) { it.onFragmentSelected() }
    }

    fun onPageCreate(pageName: String, pageClass: Any) {
        // Registers a pending list synchronously, so events dispatched before the background task
        // finishes are buffered rather than lost.
        synchronized(pendingEvents) { pendingEvents.getOrPut(pageClass.hashCode()) { mutableListOf() } }
        TaskUtils.executeRunnable {
            val page = PageMonitor.getPages(pageName)
            if (page != null) {
                val pageLifeRecorder = getPageLifeRecorder(pageClass) ?: PageLifeRecorder(page.copy(), host = WeakReference(pageClass))
                pageLifeRecorder.onPageCreate()
                synchronized(pendingEvents) {
                    pageMap[pageClass.hashCode()] = pageLifeRecorder
                    // The recorder is stored and the queued events are replayed under the same
                    // lock, so dispatch cannot slip between the two steps.
                    pendingEvents.remove(pageClass.hashCode())?.forEach { it(pageLifeRecorder) }
                }
            } else {
                // If the page is not configured, the buffered events are discarded.
                synchronized(pendingEvents) { pendingEvents.remove(pageClass.hashCode()) }
            }
            cleanScrapRecorder()
        }
    }

    fun onPageVisible(pageName: String, pageClass: Any) {
        dispatch(pageClass) { it.onPageVisible() }
    }
}
