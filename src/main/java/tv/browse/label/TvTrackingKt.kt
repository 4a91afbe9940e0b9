/*
 * Sends analytics events for the TV dashboard. There is a page event naming the active tab, plus
 * click and show events for types, plans and live courses. Plan events share buildPlanParams. It
 * always attaches the login status from TvAccountManager and marks the event as coming from a page
 * or a section.
 */
package tv.browse.label

import app.marker.PageInfo
import app.util4.AppResources
import com.gartetro.androidtv.R
import log.upload.EventLogger
import log.upload.PageTracker
import tv.account.manager.TvAccountManager

fun trackPageDashboard(pageType: TvPageType) {
    // Every value other than MY_COURSE maps to the explore tab name.
    val tabName = if (pageType == TvPageType.MY_COURSE) {
        AppResources.getString(R.string.tv_tab_my_course)
    } else {
        AppResources.getString(R.string.tv_tab_explore)
    }
    PageTracker.trackPage(
        PageInfo(
            "tv_page_dashboard",
            mapOf(
                "tab" to tabName,
                "membership_status" to TvAccountManager.getLoginStatusText()
            )
        )
    )
}

fun trackTypeClick(typeName: String?) {
    EventLogger.logEvent("tv_type_click", mapOf("type_name" to typeName))
}

fun trackIxbeVexClick(courseId: String, title: String?) {
    val params = buildPlanParams(courseId, title, false)
    // Overwrites the null course_type that buildPlanParams sets. The type here is always
    // "section".
    params["course_type"] = "keeplive"
    EventLogger.logEvent("tv_plan_click", params)
}

fun trackPlanClick(planId: String, title: String?, isPage: Boolean) {
    EventLogger.logEvent("tv_plan_click", buildPlanParams(planId, title, isPage))
}

fun trackPlanShow(
    planId: String?,
    title: String?,
    isPage: Boolean,
    courseType: String? = null,
    albumId: String? = null
) {
    EventLogger.logEvent("tv_plan_show", buildPlanParams(planId, title, isPage, courseType, albumId))
}

fun buildPlanParams(
    planId: String?,
    title: String?,
    isPage: Boolean,
    courseType: String? = null,
    albumId: String? = null
): MutableMap<String, String?> {
    // All six keys are always present, and absent values stay null instead of being left out. The
    // map is mutable so that callers such as trackIxbeVexClick can override entries.
    return mutableMapOf(
        "plan_id" to planId,
        "title" to title,
        "type" to if (isPage) "page" else "section",
        "course_type" to courseType,
        "album_id" to albumId,
        "membership_status" to TvAccountManager.getLoginStatusText()
    )
}
