/*
 * Provides TV helpers that bind the login button and avatar, open the login, account-switch or FAQ
 * screens, clear cached files, and read channel and per-user preference flags. The login button's
 * click and openLoginOrSwitch share one path, and clear runs clearCache through AsyncRunner and
 * then adds a log line.
 */
package app.diagnose

import android.content.Context
import android.widget.TextView
import app.api.HostManager
import app.channel.Channel
import app.log.Logger
import app.network.DownloadManager
import app.prefs.provider.PreferenceProviders
import app.storage.FileUtils
import app.storage.StoragePaths
import app.util3.orFalse
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.AsyncRunner
import app.util4.DeviceBrandHelper
import app.util4.Manufacturer
import com.gartetro.androidtv.business.account.activity.TvAccountSwitchActivity
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.account.activity.TvUrlContentActivity
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import tv.account.manager.TvAccountManager
import java.io.File

/**
 * Folders emptied by clearCache. The last entry is only the "cache/" folder inside appDir, so the
 * rest of appDir stays.
 */
val cachePaths = listOf(
    StoragePaths.videoDir,
    StoragePaths.pictureDir,
    StoragePaths.musicDir,
    StoragePaths.imageDir,
    StoragePaths.appDir + "cache/"
)

/**
 * The click reads the account list each time, so the choice between login and switcher follows
 * accounts added or removed after binding.
 */
fun bindLoginButton(textLogin: TextView) {
    textLogin.text = AppResources.getString(2131821298)
    textLogin.setOnClickListener { openLoginOrSwitch(textLogin.context) }
}

/**
 * Hands the work to AsyncRunner.run instead of running the deletion inline on the caller.
 */
fun clear() {
    AsyncRunner.run { clearAllTvCache() }
}

private fun clearAllTvCache() {
    clearCache()
    Logger.d("main", "clear all tv cache")
}

/**
 * Downloads are released before any folder is deleted; the first exception stops the remaining
 * steps and is only logged, never rethrown.
 */
fun clearCache() {
    try {
        DownloadManager.releaseAll()
        for (path in cachePaths) {
            FileUtils.deleteAllFiles(File(path))
        }
        FileUtils.clearFiles(File(StoragePaths.appFilesDir), true)
        FileUtils.deleteAllFiles(File(StoragePaths.imageDir))
    } catch (e: Exception) {
        Logger.e("main", "clear cache failed: $e")
    }
}

fun isHuawei() = Channel.channel.equals("huawei", ignoreCase = true)

/**
 * Both the channel check, which ignores case, and the device manufacturer must match.
 */
fun isXiaomi() = Channel.channel.equals("xiaomi", ignoreCase = true) &&
    DeviceBrandHelper.getManufacturer() == Manufacturer.XIAOMI

/**
 * True only when the map holds true under the current user id; a null map or absent key gives null
 * before orFalse.
 */
fun isSettingEnabled(): Boolean {
    val userKey = PreferenceProviders.instance.userInfoDataProvider.userId
    val userMap = PreferenceProviders.instance.deleteWhenLogoutDataProvider.recommendClosedMap
    return userMap?.get(userKey).orFalse()
}

// Without any stored account the login screen opens, otherwise the account switcher.
fun openLoginOrSwitch(context: Context) {
    // Login needs an Activity resolved from the context, and if none resolves nothing opens, while
    // the switcher launches straight from the context.
    if (TvAccountManager.getAccountList().isEmpty()) {
        ActivityUtils.getActivity(context)?.let {
            TvLoginActivity.launch(it)
        }
    } else {
        TvAccountSwitchActivity.launch(context)
    }
}

fun openFaq(context: Context) {
    // The page name is appended to the show host with no separator added.
    TvUrlContentActivity.launch(context, HostManager.INSTANCE.getShowHost() + "tv_faq.html")
}

fun bindUserAvatar(avatarView: KeepUserAvatarView) {
    PreferenceProviders.instance.let {
        avatarView.bindAvatar(it.userInfoDataProvider.avatar, name = it.userInfoDataProvider.userId)
    }
}
