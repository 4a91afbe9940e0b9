package app.scheme.core

import android.content.Context
import android.net.Uri
import app.route.detail.LiveDetailRouteHandler
import app.route.detail.PlanRouteHandler
import app.route.settings.AboutLinkHandler
import app.route.settings.FeedbackLinkHandler
import app.route.settings.SettingsLinkHandler
import app.scheme.HomepageSchemeHandler
import app.suit.scheme.SuitSchemeHandler
import app.tv.log.route.TrainingLogSchemeHandler
import tv.browse.route.CourseCollectionRoute
import tv.browse.route.CourseSelectorRoute
import tv.browse.route.SeriesCourseRoute
import tv.datacenter.schema.MySportsDataRouter
import tv.login.route.LoginRouteHandler

/**
 * Hands a link to the first registered handler whose host matches and that accepts the link.
 */
object SchemeRouter {

    private val handlers = mutableListOf<SchemeHandler>(
        HomepageSchemeHandler(),
        CourseCollectionRoute(),
        CourseSelectorRoute(),
        SeriesCourseRoute(),
        // "settings/feedback" and "settings/about" before "settings", which takes any path
        FeedbackLinkHandler(),
        AboutLinkHandler(),
        SettingsLinkHandler(),
        SuitSchemeHandler(),
        TrainingLogSchemeHandler(),
        MySportsDataRouter(),
        LoginRouteHandler(),
        LiveDetailRouteHandler(),
        PlanRouteHandler()
    )

    private fun find(url: String?): Pair<SchemeHandler, Uri>? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        val host = uri.host ?: return null
        val handler = handlers.firstOrNull { it.host.equals(host, true) && it.matchesUri(uri) }
        return handler?.let { it to uri }
    }

    fun canHandle(url: String?): Boolean = find(url) != null

    /** Returns false when no handler takes the link. */
    fun route(context: Context, url: String?, referCode: String? = null): Boolean {
        val (handler, uri) = find(url) ?: return false
        handler.handleUri(context, uri, referCode)
        return true
    }
}
