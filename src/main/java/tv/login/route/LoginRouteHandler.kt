/*
 * Routes the login scheme to the TV login screen.
 */
package tv.login.route

import android.content.Context
import android.net.Uri
import app.scheme.core.SchemeHandler
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import tv.account.manager.TvAccountManager

/**
 * 登录路由
 */
class LoginRouteHandler : SchemeHandler("login") {
    /**
     * Does nothing when a user is already logged in; the URI is not read.
     */
    override fun openUri(context: Context, uri: Uri) {
        if (!TvAccountManager.isLoggedIn()) {
            TvLoginActivity.launcher.start(context)
        }
    }
}
