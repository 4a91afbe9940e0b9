/*
 * Runs a Xiaomi OAuth authorization and hands the resulting access token to a caller. login stores
 * the callback and then starts authorization. The returned future is resolved by a background task
 * on a cached thread pool, and that task's post-execute step saves the token and invokes the
 * callback. An error result or any thrown exception yields an empty token, so callers see failure
 * as an empty string.
 */
package app.account.xiaomi

import android.annotation.SuppressLint
import android.app.Activity
import android.os.AsyncTask
import com.xiaomi.account.openauth.XiaomiOAuthFuture
import com.xiaomi.account.openauth.XiaomiOAuthResults
import com.xiaomi.account.openauth.XiaomiOAuthorize
import tv.account.manager.TvAccountManager
import app.log.Logger
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class XiaomiLogin {

  /**
   * Only the latest task is kept, and cancelTask cancels it without interrupting a running worker.
   */
  private var task: AsyncTask<Void?, Void?, *>? = null
  private val executor: Executor = Executors.newCachedThreadPool()
  private var callback: ((String) -> Unit)? = null
  var accessToken = ""
    private set

  fun cancelTask() {
    task?.let {
      if (!it.isCancelled) {
        it.cancel(false)
      }
    }
  }

  fun login(activity: Activity, callback: ((String) -> Unit)?) {
    this.callback = callback
    startAuthorize(activity)
  }

  private class TokenTask(
      private val future: XiaomiOAuthFuture<XiaomiOAuthResults>,
      private val login: XiaomiLogin
  ) : AsyncTask<Void?, Void?, String>() {

    override fun onPreExecute() {}

    override fun doInBackground(vararg aVoid: Void?): String {
      try {
        val result = future.result
        return if (result.hasError()) "" else result?.accessToken ?: ""
      } catch (e: Throwable) {
        Logger.log("account", "xiaomi login failed: $e")
      }
      return ""
    }

    override fun onPostExecute(token: String) {
      login.accessToken = token
      login.callback?.invoke(login.accessToken)
    }
  }

  @SuppressLint("StaticFieldLeak")
  fun executeTask(future: XiaomiOAuthFuture<XiaomiOAuthResults>) {
    task = TokenTask(future, this).executeOnExecutor(executor)
  }

  fun startAuthorize(activity: Activity) {
    val isChild = !TvAccountManager.isLoggedIn()
    val authorize = XiaomiOAuthorize()
    authorize.setAppId(XIAOMI_APP_ID)
    authorize.setRedirectUrl(REDIRECT_URL)
    authorize.setScope(intArrayOf(1))
    // The skip-confirm and no-MIUI flags are always set opposite to each other, depending on
    // whether a user is already logged in.
    authorize.setSkipConfirm(isChild)
    authorize.setNoMiui(!isChild)
    executeTask(authorize.startGetAccessToken(activity))
    Logger.log("account", "xiaomi login start")
  }

  companion object {
    private const val XIAOMI_APP_ID = 0L
    private const val REDIRECT_URL = "http://www.fitapp.example"
  }
}
