/*
 * Turns course-play and user-identity requests from an external TV source into screens and dialogs
 * in the app. playCourse may first ask to interrupt a running training page, uploading that page's
 * pending logs. It then brings up the main activity and shows a full-screen loading page. Next it
 * fetches a collection preview and then the plan on GlobalScope coroutines, opening a normal or
 * long-video training activity, or a countdown dialog on live, disabled or failed results.
 * checkUserConsistency either re-dispatches the account list or offers to switch to, or log in as,
 * the requested user. The page-related getters resolve the current activity's view model through
 * pageMap on every read, so they reflect whichever activity is in front at that moment.
 */
package app.device.manager.kirin

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.tv.account.TvAccountManager as AccountItemsHelper
import app.api.ServiceHub
import app.config.AppContextHolder
import h.l.a.b.e.countdown.CountdownDialog
import app.obvetor.support.TvRouteHelper.isTvTrainingActivity
import app.obvetor.support.TvRouteHelper.pageMap
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import app.log.Logger
import app.prefs.provider.PreferenceProviders
import app.training.callback.TrainingAudioHost
import app.training.track.emptyId
import app.training.track.generateUploadId
import app.tv.training.live.TvTrainingMultiViewModel
import app.tv.training.tracking.AccessStatus
import app.tv.training.tracking.TvTrainingUtils
import app.ui.dialog.CommonDialog
import app.util3.orFalse
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.obvetor.activity.TvFullScreenLoadingActivity
import com.gartetro.androidtv.business.main.activity.TvMainActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity
import com.gartetro.keep.data.model.home.CollectionData
import com.gartetro.keep.data.model.home.extendtions.isMultiVideoPlan
import com.gartetro.keep.data.model.home.extendtions.isNormalPlan
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager

/**
 * 麒麟电视互联分发课程项目
 */
object KirinCourseProjectHandler {
  private const val TAG = "TvKirinCourseProjectHandler"
  /**
   * Registered only on the login path of switchOrLogin; once a login succeeds it pushes the
   * current user and account ids to the remote controller.
   */
  private val loginCallback: TvAccountManager.AccountListener = object : TvAccountManager.AccountListener {
    override fun onAccountStateChanged(isLoggedIn: Boolean) {
      if (isLoggedIn) {
        refreshUserState()
      }
    }
  }
  /**
   * Set to true only by the positive button of showSwitchDialog and not cleared within this
   * object.
   */
  var courseSwitching = false

  /**
   * Three cases: a training page asks for confirmation first; any other page except the main one
   * is replaced by the main activity; on the main activity the course is fetched directly.
   */
  fun playCourse(courseId: String) {
    if (isCurrentActivityTrainable) {
      showSwitchDialogOnActivity(pausePlayer = true, onPositive = {
        if (TvAccountManager.isLoggedIn()) { // 已登陆, 可能刚切换完, 当前还是旧用户
          // Must run before TvMainActivity.start, because the logs are read from the view model of
          // the activity currently in front.
          uploadTrainingLogs()
        }
        TvMainActivity.start(AppContextHolder.getContext())
        requestCourseInfo(courseId)
      })
    } else if (AppContextHolder.currentActivity() !is TvMainActivity) {
      TvMainActivity.start(AppContextHolder.getContext())
      requestCourseInfo(courseId)
    } else {
      requestCourseInfo(courseId)
    }
  }

  private fun requestCourseInfo(courseId: String?) {
    // The loading page stays up until closeFullScreenLoading runs, either inside showLoadingDialog
    // or just before a training activity is started.
    TvFullScreenLoadingActivity.start(AppContextHolder.getContext())
    GlobalScope.launch {
      // A null courseId is sent as an empty string.
      val result = connect { ServiceHub.instance.planService.getCollectionPreview(courseId.orEmpty(), "") }
      if (result is ConnectResult.Success) {
        handleCollectionData(result.data)
      }
      if (result is ConnectResult.Failure) {
        showLoadingDialog()
      }
    }
  }

  /**
   * @return 麒麟未上的线课
   */
  fun collectPendingTrainingLogs(): List<TrainingSendLogData>? {
    val currentActivity = AppContextHolder.currentActivity() ?: return null
    // pageMap keys are compared by exact class, so a subclass of a mapped activity gives null.
    val pageClass = pageMap.entries.find { it.key == currentActivity::class.java }?.value ?: return null
    val activity = currentActivity as FragmentActivity
    val viewModel = ViewModelProviders.of(activity).get(pageClass) as? TrainingAudioHost ?: return null
    val heartRates = TvTrainingMultiViewModel.get(activity).heartRates
    // The heart rates from the shared multi-view model are merged into the page's own log data.
    return TvTrainingUtils.attachHeartRate(viewModel.logProvider.logData, heartRates)
  }

  private fun uploadTrainingLogs() {
    val logs = collectPendingTrainingLogs()
    val planService = ServiceHub.instance.planService
    // With no logs the count falls back to 1. Example: three logs give count 3 and an uploadId
    // built from their three userIds; a single log keeps uploadId empty.
    val count = logs?.size ?: 1
    var uploadId = ""
    if (count>1) {
      uploadId = generateUploadId(logs?.map { it.userId })
    }
    logs?.forEach {
      // Every log in one batch carries the same count and uploadId.
      it.playerInfo = TrainingSendLogData.PlayerInfoEntity(count.toString(), uploadId)
      // A missing userId is filled with the current user, which may still be the previous one.
      if (it.userId.isNullOrEmpty()) {
        it.userId = TvAccountManager.getCurrentUserId()
      }
      // Read again for each log: an active training page sends the log to the yoga endpoint,
      // otherwise to the training endpoint.
      if (isCurrentPageEnabled) {
        planService.postYogaLog(it.userId, emptyId(), it).enqueue(TrainingLogCallback())
      } else {
        planService.postTrainingLog(it.userId, emptyId(), it).enqueue(TrainingLogCallback())
      }
    }
  }

  /**
   * A matching user only refreshes the remote state. A mismatch shows a dialog on the main thread,
   * and nothing happens if no activity is in front.
   */
  fun checkUserConsistency(userId: String) {
    if (TvAccountManager.getCurrentUserId() == userId) {
      refreshUserState()
      Logger.info(TAG, "checkUserConsistency")
      return
    }
    val activity = AppContextHolder.currentActivity()
    if (activity != null) {
      TvTrainingUtils.runOnMainThread {
        showUserSwitchDialog(activity, userId)
      }
    }
  }

  private fun showUserSwitchDialog(context: Activity, userId: String) {
    // Only the message differs between logged-in and logged-out users; both dialogs offer the same
    // switch action.
    val titleRes: Int
    if (TvAccountManager.isLoggedIn()) {
      Logger.info(TAG, "checkUserConsistency switch dialog")
      titleRes = R.string.account_remind_switch_account_title
    } else {
      Logger.info(TAG, "checkUserConsistency login dialog")
      titleRes = R.string.tv_account_add_account_need_login
    }
    // switch dialog
    CommonDialog.Builder(
        context,
        contentResId = titleRes,
        positiveResId = R.string.account_switch_account,
        negativeResId = R.string.account_no_remind_again,
        positiveListener = {
          if (isCurrentActivityTrainable) {
            // On a training page a second confirmation follows: logs are uploaded, the page is
            // finished, then the account is switched or login starts.
            showSwitchDialogOnActivity(onPositive = {
              if (TvAccountManager.isLoggedIn()) { // 已登陆, 可能刚切换完, 当前还是旧用户
                uploadTrainingLogs()
              }
              AppContextHolder.currentActivity()?.finish()
              switchOrLogin(userId)
            })
          } else {
            switchOrLogin(userId)
          }
        },
        negativeListener = {
          if (isCurrentActivityTrainable) {
            // Declining closes the course page through its helper.
            currentCoursePage?.let { it.dismiss() }
          }
        }
    ).show()
    // Pauses after the dialog is shown so playback stops while it is up.
    if (isCurrentActivityTrainable) {
      currentCoursePage?.let { it.pause() }
    }
  }

  private val isCurrentActivityTrainable: Boolean
    get() {
      val activity = AppContextHolder.currentActivity()
      // With no current activity this is false.
      return activity?.let { isTvTrainingActivity(it) }.orFalse()
    }

  private fun closeFullScreenLoading() {
    TvFullScreenLoadingActivity.finishRunningInstance()
  }

  fun showSwitchDialogOnActivity(
      pausePlayer: Boolean = false,
      onPositive: () -> Unit) {
    // Returns silently if no activity is in front.
    val activity = AppContextHolder.currentActivity() ?: return
    TvTrainingUtils.runOnMainThread {
      showSwitchDialog(activity, pausePlayer, onPositive)
    }
  }

  /**
   * pausePlayer controls both pausing on show and dismissing the page on decline. The positive
   * button runs onPositive before setting courseSwitching.
   */
  private fun showSwitchDialog(context: Activity, pausePlayer: Boolean, onPositive: () -> Unit) {
    CommonDialog.Builder(
        context,
        contentResId = R.string.live_playback_hint,
        negativeResId = R.string.account_no_remind_again,
        positiveResId = R.string.account_switch_account,
        positiveListener = {
          onPositive()
          courseSwitching = true
        },
        negativeListener = {
          if (pausePlayer) {
            currentCoursePage?.let { it.dismiss() }
          }
        }
    ).show()
    if (pausePlayer) {
      currentCoursePage?.let { it.pause() }
    }
  }

  private fun showLoadingDialog() {
    // The loading page is closed first so the countdown dialog is shown on the activity underneath
    // it.
    closeFullScreenLoading()
    val activity = AppContextHolder.currentActivity() ?: return
    TvTrainingUtils.runOnMainThread {
      showDialogOnActivity(activity)
    }
  }

  private fun showDialogOnActivity(activity: Activity) {
      CountdownDialog(activity).show()
  }

  private fun refreshUserState() {
    // Sends the current user id together with all stored account ids.
    TvRemoteController.instance.dispatchUsers(TvAccountManager.getCurrentUserId(), TvAccountManager.getAccountIds())
  }

  private fun switchOrLogin(userId: String) {
    // A stored account is switched to directly; an unknown one opens the login screen and waits
    // for the login listener.
    if (hasAccount(userId)) {
      // switch
      TvAccountManager.switchAccount(userId)
    } else {
      // login
      TvLoginActivity.launch(AppContextHolder.getContext())
      TvAccountManager.addListener(loginCallback)
    }
  }

  fun hasAccount(userId: String?): Boolean {
    // A null userId matches only stored entries whose userId is also null.
    val accountEntities = PreferenceProviders.getTvMultiAccountDataProvider().accountList // 用户数据
    return accountEntities.any { it.userId == userId }
  }

  private fun handleCollectionData(data: CollectionData?) {
    // Live courses are not played from here; a countdown dialog is shown instead.
    if (data?.baseInfo?.planSource == "live") {
      showLoadingDialog()
    } else {
      val planId = data?.baseInfo?.planId.orEmpty()
      // The stored gender setting is sent as the plan request's second argument.
      val userSource = PreferenceProviders.getTvLocalSettingDataProvider().gender.orEmpty()
      GlobalScope.launch {
        val result = connect {
          ServiceHub.instance.planService.getPlan(
              planId,
              userSource,
              "",
              "")
        }
        if (result is ConnectResult.Success) {
          val planInfo = result.data
          if (planInfo != null) {
            // A disabled plan gets the countdown dialog; otherwise loading closes and the matching
            // training activity starts, tagged "kirin".
            if (TvTrainingUtils.run { planInfo.getAuthType() } == AccessStatus.DISABLE) {
              showLoadingDialog()
            } else {
              closeFullScreenLoading()
              // A plan that is neither normal nor multi-video closes loading without opening
              // anything.
              if (planInfo.isNormalPlan()) {
                TvTrainingNormalActivity.start(
                    AppContextHolder.getContext(),
                    planInfo,
                    AccountItemsHelper.buildAccountItems(false),
                    "kirin")
              } else if (planInfo.isMultiVideoPlan()) {
                TvTrainingLongVideoActivity.start(
                    AppContextHolder.getContext(),
                    planInfo,
                    AccountItemsHelper.buildAccountItems(false),
                    "kirin")
              }
            }
          }
        }

        // Failure shows the countdown dialog and logs the server message.
        if (result is ConnectResult.Failure) {
          showLoadingDialog()
          Logger.info(TAG, "fetchCourseDetail error ${result.message}")
        }
      }
    }
  }

  /**
   * Resolved like collectPendingTrainingLogs; null when the view model does not implement
   * PauseResumeHelper.
   */
  private val currentCoursePage: PauseResumeHelper?
    get() {
      val currentActivity = AppContextHolder.currentActivity() ?: return null
      val pageClass = pageMap.entries.find { it.key == currentActivity::class.java }?.value ?: return null
      return (ViewModelProviders.of(currentActivity as FragmentActivity).get(pageClass) as? PauseResumeHelper)
    }

  /**
   * Any failed lookup (no activity, unmapped class, non-TrainingAudioHost view model) gives false.
   */
  val isCurrentPageEnabled: Boolean
    get() {
      val currentActivity = AppContextHolder.currentActivity() ?: return false
      val pageClass = pageMap.entries.find { it.key == currentActivity::class.java }?.value ?: return false
      val viewModel = ViewModelProviders.of(currentActivity as FragmentActivity).get(pageClass) as? TrainingAudioHost
          ?: return false
      return viewModel.isTrainingActive
    }
}
