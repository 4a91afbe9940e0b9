/*
 * Records page views for analytics, both automatically on each activity resume and through manual
 * calls. trackPage links each new page to the previous one as its referrer and then reports it.
 * The last tracked page is kept in shared state, so calls from different sources affect each
 * other's referrer.
 */
package log.upload

import android.app.Activity
import android.app.Application
import analytics.core.Analytics
import app.lifecycle.ActivityLifecycleAdapter
import app.marker.Marker
import app.marker.PageInfo
import app.marker.PageNameProvider

object PageTracker {
    private var currentPage: PageInfo? = null

    // When set, the next tracked page is dropped once
    private var skipNext = false

    /**
     * For example, after "home" has been tracked, a new page gets the referrer "home" and then
     * becomes the current page.
     */
    fun trackPage(newPageInfo: PageInfo) {
        if (skipNext) {
            skipNext = false
            return
        }

        val currentPage = this.currentPage
        if (currentPage != null) {
            newPageInfo.referrer = currentPage.pageName ?: ""
        }
        reportPage(newPageInfo)
        // A page whose info is ignored is not reported but still becomes the current page, so it
        // serves as the next referrer.
        this.currentPage = newPageInfo
    }

    fun trackPageName(pageInfoName: String) {
        trackPage(PageInfo(pageInfoName))
    }

    private fun resolvePageInfo(activity: Activity): PageInfo {
        return if (activity is PageNameProvider) {
            activity.pageInfo
        } else {
            // Activities that do not provide their own info are named by their canonical class
            // name and flagged as auto-tracked.
            PageInfo(activity.javaClass.canonicalName).apply {
                autoTrack = true
            }
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    private fun isIgnorable(activity: Activity): Boolean {
        return activity is Marker
    }

    private class ActivityTracker : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            // The skip flag is cleared on every resume, before the ignorable check.
            PageTracker.skipNext = false
            if (PageTracker.isIgnorable(activity)) {
                // Marker activities are neither reported nor made current, so the previous page
                // stays the referrer.
                return
            }
            val pageInfo = PageTracker.resolvePageInfo(activity)
            PageTracker.trackPage(pageInfo)
        }
    }

    fun reportPage(info: PageInfo) {
        if (info.isIgnored) {
            return
        }
        // Missing params become an empty map, so the event still carries the login flag.
        val param = (info.params ?: emptyMap()).toMutableMap()
        EventLogger.addLoginParam(param)

        if (info.isHighPriority) {
            Analytics.recordHighPriorityEvent(info.pageName, param)
        } else {
            Analytics.recordEvent(info.pageName, param)
        }
    }
}
