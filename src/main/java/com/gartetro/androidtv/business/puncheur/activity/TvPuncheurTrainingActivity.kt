/*
 * Runs a puncheur training session on TV. onCreate checks the requested mode and starts a device
 * connection if needed, showing a dialog whose dismissal cancels the connection. When the device
 * is already connected, it decides whether to resume the saved draft or start a new session.
 * launchTraining combines the draft match from buildParamsFromDraft with whether the device is
 * running, clears the shared training context when not resuming, and closes the page if the device
 * is busy. The resulting TrainingStartParams are written into the intent extras and the training
 * context, and workout mode then shows the video workout fragment with those extras.
 */
package com.gartetro.androidtv.business.puncheur.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.gartetro.androidtv.R
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.puncheur.fragment.TvPuncheurTrainingVideoWorkoutFragment
import com.gartetro.keep.data.model.home.DailyWorkout

import app.util4.AppResources as ResourceUtils
import app.util4.DelayUtils
import com.gartetro.keep.common.utils.ToastUtils
import app.log.Logger as PuncheurLogger
import platform.core.business.device.puncheur.PuncheurTrainingManager as PuncheurManager
import lib.app.tv.business.puncheur.PuncheurTrainingMode
import lib.app.tv.business.puncheur.bind.PuncheurBindHelper
import lib.app.tv.business.puncheur.training.TrainingActivityObserver
import lib.app.tv.business.puncheur.training.dialog.PuncheurConnectDialog
import lib.app.tv.business.puncheur.workout.WorkoutUtils
import app.channel.ActivityStarter as ActivityLauncher

class TvPuncheurTrainingActivity : TvBaseActivity() {

    /**
     * The shared manager instance. Its training context holds the draft, workout, settings and
     * page state that the steps below read, clear or update.
     */
    private val puncheurController = PuncheurManager.getInstance()
    /**
     * There is no fixed fragment class. Content is added only in workout mode, through
     * showWorkoutFragment.
     */
    override fun getFragmentClass(): Nothing? {
        return null
    }

    // Shown while connecting; dismissing it cancels the connection and leaves the page
    private val exitDialog = PuncheurConnectDialog(
        this,
        onDismissListener = DialogInterface.OnDismissListener {
            // The connection is cancelled before finish(), so the pending connection attempt is
            // stopped when the page closes.
            puncheurController.cancelConnect()
            finish()
        }
    )

    /**
     * Example: a free-mode draft exists, the extras ask for free mode and the device is running,
     * so the session resumes. With the device stopped, fromDraft becomes false, the context is
     * cleared and a new session starts. With no draft while the device is running, a busy toast is
     * shown and the page finishes.
     */
    private fun launchTraining() {
        val hasDraft = puncheurController.trainingContext().hasDraft()
        val deviceRunning = puncheurController.isDeviceRunning()
        // A missing "mode" extra defaults to free mode.
        val expectedMode = intent.getStringExtra("mode") ?: PuncheurTrainingMode.FREE.value
        // as? yields null when the extra is absent or is not a DailyWorkout.
        val expectedWorkout = intent.getSerializableExtra("workout") as? DailyWorkout

        val params = if (hasDraft) {
            buildParamsFromDraft(expectedMode, expectedWorkout)
        } else {
            PuncheurLogger.log(
                "training, new"
            )
            TrainingStartParams(
                expectedMode,
                false,
                null
            )
        }

        // A draft is resumed only while the device is still running. Otherwise the draft match is
        // discarded and a new session is used.
        if (params.fromDraft && !deviceRunning) {
            // context fromDraft but device not running
            PuncheurLogger.log(
                "training, draft but device not running -> new"
            )
            params.fromDraft = false
        }

        if (!params.fromDraft) {
            PuncheurLogger.log(
                "training, not from draft or device not running, context cleaning..."
            )
            // Clearing here also drops any draft workout, so it must happen before the workout
            // lookup below.
            puncheurController.trainingContext().clear()
        }

        // The device is running a session this page cannot resume, so the page closes. The toast
        // is posted 100 ms later rather than shown inline.
        if (!params.fromDraft && deviceRunning) {
            PuncheurLogger.log(
                "training, no draft + device training, cannot start"
            )
            DelayUtils.postDelayed(Runnable {
                ToastUtils.show(ResourceUtils.getString(R.string.puncheur_training_busy))
            }, 100)
            finish()
            return
        }

        // A workout passed in the extras wins and is saved to the context. Without one, whatever
        // workout the context still holds is used, which may be null.
        if (params.mode == PuncheurTrainingMode.WORKOUT.value) {
            val workout = if (expectedWorkout != null) {
                PuncheurLogger.log(
                    "training, workout new"
                )
                puncheurController.trainingContext().saveWorkout(expectedWorkout)
                expectedWorkout
            } else {
                PuncheurLogger.log(
                    "training, workout drafted"
                )
                puncheurController.trainingContext().workoutData().workout
            }
            params.workout = workout
        }
        // applyStartParams is posted rather than called inline, so it runs after launchTraining
        // has returned.
        DelayUtils.post {
            applyStartParams(params)
        }
    }

    /**
     * Resumes only when the draft's mode equals the expected mode. In workout mode, the caller
     * must also pass either no workout or one whose id matches the draft's. Example: a draft
     * workout with id 7 and an expected id of 7 gives true; an expected id of 9 gives false; a
     * draft with no workout gives false. A mode mismatch keeps the expected mode and gives false.
     */
    private fun buildParamsFromDraft(
        expectedMode: String,
        expectedWorkout: DailyWorkout?
    ): TrainingStartParams {
        // fromDraft starts false, and every branch below assigns it explicitly.
        val params = TrainingStartParams(
            expectedMode,
            false,
            null
        )
        val draft = puncheurController.trainingContext().trainingData()
        val draftWorkout = puncheurController.trainingContext().workoutData().workout

        PuncheurLogger.log(
            "training, draft, mode = ${draft.mode}, workout = ${draftWorkout?.id}"
        )
        if (draft.mode == expectedMode) {
            // step 1 mode matched
            PuncheurLogger.log(
                "training, draft mode matched = $expectedMode"
            )
            params.mode = draft.mode
            if (draft.mode == PuncheurTrainingMode.WORKOUT.value) {
                // step2 workout
                if (expectedWorkout == null) {
                    PuncheurLogger.log(
                        "training, draft mode OK = ${draft.mode}"
                    )
                    // no new workout, draft workout restored
                    params.fromDraft = true
                } else {
                    if (draftWorkout == null) {
                        PuncheurLogger.log(
                            "training, draft workout NOT found, change to new one = ${expectedWorkout.id}"
                        )
                        params.fromDraft = false
                    } else {
                        // draft workout exists, compare the workout ids
                        if (expectedWorkout.id == draftWorkout.id) {
                            PuncheurLogger.log(
                                "training, draft workout id=${draftWorkout.id}, ${draft.duration}s"
                            )
                            params.fromDraft = true
                        } else {
                            // draft workout id != new workout id
                            PuncheurLogger.log(
                                "training, draft workout NOT found, change to new one = ${expectedWorkout.id}"
                            )
                            params.fromDraft = false
                        }
                    }
                }
            } else {
                PuncheurLogger.log(
                    "training, draft mode OK = ${draft.mode}"
                )
                params.fromDraft = true
            }
        } else {
            PuncheurLogger.log(
                "training, draft mode NOT matched expect = $expectedMode, now = ${draft.mode}"
            )
            params.mode = expectedMode
            params.fromDraft = false
        }

        return params
    }

    /**
     * The fields are mutable so launchTraining can downgrade fromDraft and attach the workout
     * after the params are built.
     */
    private data class TrainingStartParams(
        var mode: String,
        var fromDraft: Boolean,
        var workout: DailyWorkout?
    )

    /**
     * While connecting, Back cancels the connection and closes the page. Otherwise the training
     * context may consume the key, and the default Back handling runs only when it returns false.
     */
    override fun onBackPressed() {
        if (puncheurController.isConnecting()) {
            puncheurController.cancelConnect()
            finish()
        } else {
            if (puncheurController.trainingContext().handleBackPressed()) {
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Keep-screen-on is dropped whenever the page stops. onResume adds it back if the screen-lock
     * setting is on.
     */
    override fun onStop() {
        super.onStop()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /**
         * Runs the action at once when bound. Otherwise it asks PuncheurBindHelper for the status
         * and runs the action only if that status is non-null and bound; a null or unbound status
         * drops the action without notice.
         */
        private fun runWhenBound(action: () -> Unit) {
            if (PuncheurManager.getInstance().isBound()) {
                action.invoke()
            } else {
                PuncheurBindHelper.queryBindStatus { status ->
                    if (status?.bound == true) {
                        action()
                    }
                }
            }
        }

        /**
         * Puts workout mode and the workout under the same keys that launchTraining reads. The
         * page starts only once the device is bound.
         */
        fun launchWorkout(
            context: Context,
            workout: DailyWorkout
        ) {
            PuncheurLogger.log("debug launchWorkout")
            runWhenBound {
                val intent = Intent().putExtra("mode", PuncheurTrainingMode.WORKOUT.value).putExtra(
                    "workout",
                    workout
                )
                ActivityLauncher.start(
                    context,
                    TvPuncheurTrainingActivity::class.java,
                    intent.extras
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is re-evaluated on every resume, so a settings change takes effect when the page
        // returns to the foreground.
        if (puncheurController.trainingContext().settings().isScreenLock()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            PuncheurLogger.log("debug, screenLock is false")
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is constructed with this activity, and the instance is not stored here.
        TrainingActivityObserver(this)
        PuncheurLogger.log("debug, training activity onCreate")
        startTrainingFlow()
    }

    private fun startTrainingFlow() {
        if (!isFreeOrWorkoutMode()) {
            return
        }
        // When not connected, this call only starts the connection and shows the dialog. The draft
        // handling in the else branch is not reached from it.
        if (!puncheurController.isConnected()) {
            puncheurController.connect()
            exitDialog.showDialog()
            return
        } else {
            handleDraftLaunch()
        }
    }

    private fun isFreeOrWorkoutMode(): Boolean {
        val mode = PuncheurTrainingMode.fromValue(intent.getStringExtra("mode"))
        return when (mode) {
            PuncheurTrainingMode.FREE, PuncheurTrainingMode.WORKOUT -> true
        }
    }

    private fun handleDraftLaunch() {
        // For a draft launch, the "mode" extra is overwritten with the draft's mode, so
        // buildParamsFromDraft finds a matching mode.
        if (intent.getBooleanExtra("launch_from_draft", false)) {
            PuncheurLogger.log("training connect, device and draft ensured")
            intent.putExtra("mode", puncheurController.trainingContext().trainingData().mode)
            launchTraining()
        } else {
            launchTraining()
        }
    }

    private fun showWorkoutFragment(
        bundle: Bundle?,
        workout: DailyWorkout?
    ) {
        // An unsupported workout shows no fragment and leaves the page without content.
        if (!WorkoutUtils.isSupported(workout)) {
            return
        }
        val workoutFragment =
            Fragment.instantiate(
                this,
                TvPuncheurTrainingVideoWorkoutFragment::class.java.name,
                bundle
            )
        showFragment(workoutFragment, bundle)
    }

    private fun applyStartParams(params: TrainingStartParams) {
        PuncheurLogger.log(
            "training, ready device = ${puncheurController.deviceState().isReady()}, draft = ${params.fromDraft}, mode = ${params.mode}"
        )
        // The final mode is stored in both the training context and the intent, so both agree
        // after a draft is downgraded or the mode is replaced.
        puncheurController.trainingContext().trainingData().mode = params.mode

        intent.putExtra("mode", params.mode)
        // "has_draft" travels in the same extras that become the workout fragment's arguments.
        intent.putExtra("has_draft", params.fromDraft)
        val mode = PuncheurTrainingMode.fromValue(params.mode)
        when (mode) {
            // Free mode adds no fragment here.
            PuncheurTrainingMode.FREE -> {
                // Do nothing
            }
            PuncheurTrainingMode.WORKOUT -> {
                startWorkout(intent.extras, params)
            }
        }
    }

    private fun startWorkout(
        bundle: Bundle?,
        params: TrainingStartParams
    ) {
        val workout = params.workout
        // A missing workout only logs and shows nothing. For example, this happens in workout mode
        // when no new workout was passed and the cleared context held none.
        if (bundle == null || workout == null) {
            PuncheurLogger.log(
                "training, startWorkout but NO workout = ${workout?.id}"
            )
        } else {
            showWorkoutFragment(bundle, workout)
        }
    }

    override fun onDestroy() {
        // The page is marked inactive in the training context before the base teardown runs.
        puncheurController.trainingContext().setPageActive(false)
        super.onDestroy()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
