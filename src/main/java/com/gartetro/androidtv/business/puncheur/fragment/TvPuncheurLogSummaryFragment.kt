/*
 * Shows the end-of-workout summary for a puncheur session on TV: it fills in the workout header
 * and the record's stats, then waits for the shared training manager to sync and save the log
 * before playing a grade animation. onCreate registers the log listener with the manager singleton
 * and builds the loading dialog. onViewInflated fills the views and checks the arguments, and
 * bindSummaryData starts the sync. The listener callbacks then close the dialog and either report
 * an error or show the result, until onDestroy unregisters the listener.
 */
package com.gartetro.androidtv.business.puncheur.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util3.hide
import app.util3.show
import app.util4.AppResources as ResourceUtils
import app.util4.DelayUtils
import app.util4.DateUtils as TimeUtils
import app.util4.ToastUtils
import app.api.ApiCallback
import com.gartetro.keep.KApplication
import com.gartetro.androidtv.activity.main.WorkoutDifficult as DifficultyLevel
import app.module.business.device.puncheur.PuncheurLogListener
import app.log.Logger as PuncheurLogger
import platform.core.business.device.puncheur.PuncheurTrainingManager as PuncheurManager
import app.module.business.device.puncheur.dialog.LoadingDialog
import platform.core.business.device.puncheur.record.WorkoutRecord
import com.airbnb.lottie.LottieAnimationView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel
import com.gartetro.keep.data.model.training.WorkoutDynamicData

class TvPuncheurLogSummaryFragment : BaseFragment() {

    /**
     * Shared singleton; the same instance receives the register and unregister calls, so the
     * listener lives exactly as long as the fragment.
     */
    private val puncheurController: PuncheurManager = PuncheurManager.Companion.getInstance()

    private var summaryParams: WorkoutRecord? = null

    /**
     * Counts sync retries for the fragment's whole life; it is never reset, so at most two retries
     * happen in total.
     */
    private var retryCount = 0

    /**
     * Only built when a context exists in onCreate; it is set to null after the back key, so later
     * dismiss calls do nothing.
     */
    private var loadingDialog: LoadingDialog.Builder? = null

    private val logListener = object : PuncheurLogListener {
        // Received logs are ignored; only save and sync outcomes drive this screen.
        override fun onLogReceived(log: KtPuncheurLogModel) {
        }

        override fun onLogSaveFailed(code: Int) {
            loadingDialog?.dismiss()
            ToastUtils.showText(ResourceUtils.getString(R.string.puncheur_save_log_failed))
        }

        override fun onLogSaved(logId: String, flag: Boolean) {
            // Fetches the saved log's detail; the view work that follows is posted to the main
            // thread.
            puncheurController.getLogManager().fetchLogDetail(logId, "trainingFinish") {
                DelayUtils.runOnMainThread(Runnable { ->
                    loadingDialog?.dismiss()
                    // The fragment's view may already be gone by the time the detail arrives; in
                    // that case nothing is shown.
                    val rootView = view ?: return@Runnable
                    val ivFinishCup: ImageView = rootView.findViewById(R.id.ivFinishCup)
                    // The cup is hidden first and comes back only when no animation matches the
                    // grade, for example a null level or "F".
                    ivFinishCup.hide()
                    val animationLevel: LottieAnimationView = rootView.findViewById(R.id.animationLevel)
                    animationLevel.visibility = View.VISIBLE
                    val levelKey = it?.extendInfo?.puncheurInfo?.level
                    val lottieFileName = getLottieFileNameForLevel(levelKey)
                    if (lottieFileName.isNullOrEmpty()) {
                        ivFinishCup.show()
                        return@Runnable
                    }
                    // A repeat count of 0 plays the grade animation once.
                    animationLevel.repeatCount = 0
                    animationLevel.setAnimation(lottieFileName)
                    animationLevel.playAnimation()

                    val duration = animationLevel.duration
                    // Cancels 1500 ms after the animation's length, for example at 3500 ms for a
                    // 2000 ms clip; it looks the view up again because the view may be destroyed
                    // by then.
                    DelayUtils.postDelayed(Runnable { ->
                        view?.findViewById<LottieAnimationView>(R.id.animationLevel)?.cancelAnimation()
                    }, duration + 1500L)
                })
            }
        }

        override fun onLogSyncFailed(errorCode: Int) {
            // Retry the log sync up to two times before reporting the failure.
            if (retryCount < 2) {
                // The first two failures each schedule a new sync after 3000 ms; the third
                // failure, when retryCount is 2, takes the else branch.
                ++retryCount
                DelayUtils.postDelayed(Runnable { ->
                    puncheurController.getLogManager().syncLog()
                }, 3000L)
            } else {
                loadingDialog?.dismiss()
                ToastUtils.showResText(R.string.log_network_error)
                PuncheurLogger.log("log fetch failed, the error code is $errorCode")
            }
        }
    }

    override fun onViewInflated(contentView: View?, bundle: Bundle?) {
        initViews()
        // When arguments are missing or lack the "new" key, the activity is closed.
        if (!handleArguments()) {
            finishActivity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back drops the dialog before the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate so that callbacks for the sync started in bindSummaryData are not
        // missed.
        puncheurController.register(PuncheurLogListener::class.java, logListener)
        context?.let {
            loadingDialog = LoadingDialog.Builder(it, null, R.string.saving, null, false, null)
        }
    }

    override fun onDestroy() {
        puncheurController.unregister(PuncheurLogListener::class.java, logListener)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.tv_fragment_puncheur_summary

    /**
     * Maps a level grade to its Lottie animation asset, or null for unknown grades.
     */
    private fun getLottieFileNameForLevel(levelKey: String?): String? {
        return when(levelKey) {
            "S" -> "lottie/puncheur_level_s.json"
            "A" -> "lottie/puncheur_level_a.json"
            "B" -> "lottie/puncheur_level_b.json"
            "C" -> "lottie/puncheur_level_c.json"
            "D" -> "lottie/puncheur_level_d.json"
            "E" -> "lottie/puncheur_level_e.json"
            else -> null
        }
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.textStepCountLabel).text =
                ResourceUtils.getString(R.string.pedal_count_label)
        // When there is no current workout, the name, level and plan title keep their layout
        // defaults.
        val workoutInfo = puncheurController.trainingContext().workoutData().workout
        workoutInfo?.let {
            requireView().findViewById<TextView>(R.id.textWorkoutName).text = it.getName()

            val level = DifficultyLevel.getByDifficult(it.getDifficulty())
            requireView().findViewById<TextView>(R.id.textLevel).text =
                    ResourceUtils.getFormattedString(R.string.puncheur_level_title, level.getKName(), level.getChineseName())

            // The request runs only when the workout has an id; the callback sets the plan title.
            it.getId()?.let {
                id ->
                KApplication.getRestDataSource().getTrainingService().getWorkoutDynamic(id, 0)
                        .enqueue(WorkoutDynamicDataCallback(false, this))
            }
        }

        requireView().findViewById<TextView>(R.id.textFinish).setOnClickListener {
            finishActivity()
        }
    }

    private fun handleArguments(): Boolean {
        val arguments = arguments ?: return false
        // The record is read before the "new" check, so it is stored even when the screen then
        // closes.
        summaryParams = arguments.get("summary_params") as WorkoutRecord
        // Only the key's presence matters, not its value.
        if (arguments.containsKey("new")) {
            bindSummaryData()
            return true
        }
        finishActivity()
        return false
    }

    private fun bindSummaryData() {
        summaryParams?.run {
            requireView().findViewById<TvKeepFontTextView>(R.id.textStepCount).text = getStepCount().toString()
            // The step unit text is cleared.
            requireView().findViewById<TextView>(R.id.textStepCountUnit).text = ""
            requireView().findViewById<TvKeepFontTextView>(R.id.textDuration).text = getDurationText()
            requireView().findViewById<TvKeepFontTextView>(R.id.textCalorie).text = getCalorie().toString()
            requireView().findViewById<TextView>(R.id.textDate).text = TimeUtils.formatDateTime(getStartTime())
        }
        // Shown before the sync starts. It is dismissed when the log detail is fetched, when the
        // save fails, or after the final sync failure.
        loadingDialog?.show()
        puncheurController.getLogManager().syncLog()
    }


    /**
     * A nested, not inner, class, so it holds the fragment explicitly and reaches its views
     * through fragment.view, which may be null.
     */
    class WorkoutDynamicDataCallback(
        rawResponse: Boolean,
        private val fragment: TvPuncheurLogSummaryFragment
    ) : ApiCallback<WorkoutDynamicData?>(rawResponse) {
        override fun onSuccess(response: WorkoutDynamicData?) {
            response?.run {
                val data = response
                data?.run {
                    val info = this.getCount()
                    info?.run {
                        // The completed count plus one is shown as the current plan index: 3
                        // completed gives plan 4.
                        val trainingIndex = getCompleted()
                        fragment.view?.findViewById<TextView>(R.id.textTitle)?.text =
                                ResourceUtils.getFormattedString(R.string.tv_puncheur_plan, trainingIndex + 1)
                    }
                }
            }
        }

    }
}
