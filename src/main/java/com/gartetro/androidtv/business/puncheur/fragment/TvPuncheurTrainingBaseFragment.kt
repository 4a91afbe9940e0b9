/*
 * Base screen for a TV puncheur workout: it listens to the shared PuncheurTrainingManager and
 * turns status, data, resistance and threshold events into prepare, pause, countdown, save and
 * summary screens, leaving rendering to subclasses. The workout and device listeners are
 * registered in onCreate and unregistered in onDestroy. Most callbacks pass their work to
 * DelayUtils.post before touching views or subclass hooks. The call order matters: onCreate builds
 * the controllers and dialogs, onCreateView reads the draft flag, and onViewInflated then attaches
 * the overlays and starts watching status. Device loss either exits the screen or opens a
 * reconnect prompt that saves a local draft.
 */
package com.gartetro.androidtv.business.puncheur.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.activity.TvPuncheurLogSummaryActivity
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingPauseView
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingPrepareView
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import app.config.AppContextHolder
import app.util4.AppResources as ResourceUtils
import app.util4.DelayUtils
import platform.core.base.link.error.DeviceErrorCode
import platform.core.business.device.ble.BleDevice
import platform.core.business.device.ble.DeviceListener
import platform.core.business.device.puncheur.DeviceSubscriptions
import platform.core.business.device.puncheur.PuncheurListener
import app.log.Logger as PuncheurLog
import platform.core.business.device.puncheur.PuncheurTrainingManager
import lib.shared.kit.device.puncheur.TrainingDraft as TrainingSnapshot
import h.l.a.b.e.countdown.CountdownDialog
import app.module.business.device.puncheur.dialog.LoadingDialog as SaveDialog
import platform.core.business.device.puncheur.draft.DraftStore
import platform.core.business.device.puncheur.helper.SaveThresholdHelper
import lib.shared.kit.device.puncheur.connection.state.AdjustMode
import platform.core.business.device.puncheur.protocol.model.TrainingStatus
import platform.core.business.device.puncheur.record.WorkoutRecord
import platform.core.business.device.puncheur.training.controller.PauseController
import platform.core.business.device.puncheur.training.controller.PrepareController
import platform.core.business.device.puncheur.training.data.PuncheurData
import app.ui.dialog.CommonDialog

abstract class TvPuncheurTrainingBaseFragment : BaseFragment() {
    private var prepareController: PrepareController? = null
    private var pauseController: PauseController? = null
    private var countdownDialog: CountdownDialog? = null
    /**
     * Comes from the "has_draft" argument. Status is restored only when this is true and a
     * training is active.
     */
    private var hasDraft = false
    /**
     * Makes onSaveThresholdMet fire at most once per fragment instance; nothing in this class sets
     * it back to false.
     */
    private var saveTriggered = false
    /**
     * Set when training starts from the prepare view, which already called onPrepareStart, so the
     * countdown path does not call it a second time.
     */
    private var countdownSkipped = false
    /**
     * Lets onPause release the device subscriptions only after a matching onResume.
     */
    private var resumed = false
    val trainingManager: PuncheurTrainingManager = PuncheurTrainingManager.getInstance()
    private var saveDialog: SaveDialog.Builder? = null
    private val workoutListener = object : PuncheurListener {

        override fun onResistanceUpdated(resistance: Int, mode: AdjustMode) {
            DelayUtils.post {
                PuncheurLog.log("workout resistance changed $resistance - $mode")
                onResistanceChanged(resistance, mode)
            }
        }

        // The statistics store is updated at once on the callback, before the posted UI work, so
        // snapshots read later already include this sample.
        override fun onDataReceived(data: PuncheurData) {
            // 统计数据记录
            trainingManager.dataStore().update(data)

            DelayUtils.post {
                onDataUpdated(data)
            }
        }

        override fun onStatusChanged(oldStatus: TrainingStatus, newStatus: TrainingStatus, countdown: Boolean) {
            DelayUtils.post {
                handleStatusChange(oldStatus, newStatus, countdown)
            }
        }

        // Checks the stored count and duration, not the flag. When the threshold is met, the save
        // hook fires once. When it is not, the subclass is told, the reconnect flag is reset, the
        // data is cleared and the activity finishes, in that order.
        override fun onThresholdChanged(triggered: Boolean) {
            DelayUtils.post {
                if (SaveThresholdHelper.isSatisfied(
                        trainingManager.dataStore().snapshot().count,
                        trainingManager.dataStore().snapshot().duration
                    )
                ) {
                    PuncheurLog.log("save threshold satisfied, fromDevice = $triggered", postBugly = true)
                    if (!saveTriggered) {
                        saveTriggered = true
                        onSaveThresholdMet()
                    }
                } else {
                    PuncheurLog.log("save threshold not satisfied, clear training context", postBugly = true)
                    onTrainingCleared()
                    // 重置重连状态
                    PuncheurTrainingManager.getInstance().setReconnecting(false)
                    trainingManager.dataStore().clear()
                    finishActivity()
                }
            }
        }
    }

    private val deviceListener = object : DeviceListener {
        // A reconnect closes the save dialog and queries the status again. An active training
        // resumes through onTrainingStatus; otherwise the summary path runs with no record, which
        // only logs and exits.
        override fun onDeviceConnected(bleDevice: BleDevice<*>?) {
            saveDialog?.dismiss()
            // 获取设备状态
            trainingManager.deviceState().observeStatus { _, status ->
                if (trainingManager.isTrainingActive()) {
                    onTrainingStatus(status)
                } else {
                    showCurrentTrainingSummary()
                }
            }
        }

        // A disconnect and an error code take the same path, so the error value is not used.
        override fun onDeviceDisconnected(bleDevice: BleDevice<*>?) {
            onDeviceFailure()
        }

        override fun onDeviceError(bleDevice: BleDevice<*>?, p1: Int) {
            onDeviceFailure()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached when it is created.
        val context = context!!

        // These listeners live on a singleton, so the unregister calls in onDestroy are what keep
        // a destroyed fragment from receiving events.
        trainingManager.register(PuncheurListener::class.java, workoutListener)
        trainingManager.register(DeviceListener::class.java, deviceListener)

        countdownDialog = CountdownDialog(context)
        pauseController = PauseController(TvPuncheurTrainingPauseView(context), ::handleStopRequest)
        // The first lambda handles start: it notifies the subclass, marks the countdown as
        // skipped, then watches readiness and exits if the device reports not ready. The second
        // lambda exits.
        prepareController = PrepareController(TvPuncheurTrainingPrepareView(context),
            {
                onPrepareStart()
                countdownSkipped = true
                trainingManager.deviceState().observeReady {
                    if (!it)
                        exitTraining()
                }
            },
            {
                exitTraining()
            }
        )

        // Dismissing the save dialog always resets the manager's save state. The screen stays only
        // if the device is still connected.
        saveDialog = SaveDialog.Builder(context,
            onDismissListener = DialogInterface.OnDismissListener {
                trainingManager.resetSaveState()
                if (trainingManager.isConnected())
                    return@OnDismissListener

                exitTraining()
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            hasDraft = getBoolean("has_draft", false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The controllers already exist from onCreate here, so their views can be added to the
     * subclass container. Both start hidden before resetTraining queries the status.
     */
    override fun onViewInflated(view: View?, savedInstanceState: Bundle?) {
        PuncheurLog.log("debug, training base fragment onInflated")

        initViews()

        getContainerView().apply {
            addView(pauseController?.view)
            addView(prepareController?.view)
        }

        pauseController?.hide()
        prepareController?.hide()
        resetTraining()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        if (!resumed)
            return

        resumed = false
        // Drops the device state subscriptions made through observeStatus, observeReady and
        // observeError while the screen is not resumed.
        DeviceSubscriptions.release(trainingManager.deviceState())
    }

    override fun onDestroy() {
        PuncheurLog.log("debug, training base fragment onDestroy")
        trainingManager.unregister(PuncheurListener::class.java, workoutListener)
        trainingManager.unregister(DeviceListener::class.java, deviceListener)
        prepareController?.release()
        pauseController?.release()
        super.onDestroy()
    }

    protected abstract fun initViews()
    /**
     * True only when the prepare controller exists and is hidden; a null controller gives false.
     */
    protected fun prepareController() = prepareController?.isShowing() == false
    protected abstract fun getContainerView(): ViewGroup

    protected open fun resetTraining() {
        prepareController?.reset()

        observeTrainingStatus()
    }

    protected open fun onTrainingReset() {}

    /**
     * Restores a draft session. PAUSED shows the pause overlay, and any other status asks the
     * manager to prepare training. Both then render the current snapshot with the paused flag.
     */
    private fun applyTrainingStatus(status: TrainingStatus) {
        DelayUtils.post {
            prepareController?.hide()
            val paused = (status == TrainingStatus.PAUSED)
            prepareTrainingView()

            if (paused) {
                resumeIfPaused()
            } else {
                trainingManager.prepareTraining()
            }

            showTrainingData(trainingManager.dataStore().snapshot(), paused)
        }
    }

    private fun setPauseActive(active: Boolean) {
        if (active) {
            pauseController?.show()
        } else {
            pauseController?.hide()
        }
    }

    protected abstract fun onTrainingStarted()
    protected open fun onTrainingCleared() {}

    protected open fun onStatusUpdated(status: TrainingStatus) {}
    protected open fun onSaveThresholdMet() {}
    protected open fun onPrepareStart() {}

    /**
     * 公共方法不处理，留给子类实现
     */
    protected abstract fun handleBackPress(): Boolean

    /**
     * A summary is launched only for a non-null record, but the screen exits in every case, so a
     * null record just logs and closes.
     */
    protected fun showCurrentTrainingSummary(workoutRecord: WorkoutRecord? = null) {
        DelayUtils.post {
            PuncheurLog.log("showCurrentTrainingSummary")
            var record = workoutRecord
            if (record == null)
                PuncheurLog.log("summary params is null", postBugly = true)

            record?.apply {
                TvPuncheurLogSummaryActivity.launchSummary(AppContextHolder.getContext(), this)
            }

            exitTraining()
        }
    }

    /**
     * 准备训练开始
     */
    protected abstract fun prepareTrainingView()

    /**
     * 监听渲染数据的更新
     */
    protected abstract fun showTrainingData(snapshot: TrainingSnapshot, isPause: Boolean)

    /**
     * 运动中监听设备阻力变化
     */
    protected abstract fun onResistanceChanged(resistance: Int, mode: AdjustMode)

    protected abstract fun onDataUpdated(data: PuncheurData)

    /**
     * 显示确认弹窗
     */
    protected fun showStopConfirmDialog(resId: Int) {
        activity?.apply {
            if (isFinishing) {
                return@apply
            }

            CommonDialog.Builder(
                this,
                title = ResourceUtils.getString(resId),
                content = ResourceUtils.getString(R.string.continue_on),
                positiveText = ResourceUtils.getString(R.string.exit),
                positiveListener = { stopDeviceTraining() }
            ).show()
        }
    }

    /**
     * 停止倒数
     */
    protected abstract fun onCountdownFinished()

    /**
     * Marks the manager as reconnecting. OK exits and the negative button cancels the save. The
     * subclass reset hook and the draft save run right away, without waiting for the user's
     * choice.
     */
    private fun showReconnectDialog() {
        PuncheurLog.log("showReconnectDialog", postBugly = true)
        PuncheurTrainingManager.getInstance().setReconnecting(true)
        context?.apply {
            CommonDialog.Builder(
                this,
                titleResId = R.string.conn_dialog_title,
                contentResId = R.string.conn_dialog_content,
                positiveResId = R.string.ok,
                positiveListener = { exitTraining() },
                negativeListener = { cancelSave() }
            ).show()
        }

        onTrainingReset()
        // 有训练数据时，本地生成草稿
        if (trainingManager.dataStore().hasData()) {
            DraftStore.save(trainingManager.currentSession())
        }
    }

    /**
     * Stops without saving history and flags the stop as coming from the user.
     */
    protected fun cancelSave() {
        saveDialog?.cancel()
        trainingManager.stopTraining(false, fromUser = true, saveHistory = false)
    }

    /**
     * When connected, the result waits for the error observer: REQUEST_TIMEOUT exits, any other
     * non-NONE code shows the summary, and NONE does nothing here. When disconnected, the screen
     * exits at once.
     */
    fun stopDeviceTraining(workoutRecord: WorkoutRecord? = null) {
        if (trainingManager.isConnected()) {
            trainingManager.deviceState().observeError { st ->
                if (st == DeviceErrorCode.REQUEST_TIMEOUT) {
                    exitTraining()
                } else if (st != DeviceErrorCode.NONE) {
                    showCurrentTrainingSummary(workoutRecord)
                }
            }
        } else {
            exitTraining()
        }
    }

    /**
     * Any error code on the status query closes the screen. A draft is restored only when one was
     * passed in and the manager reports an active training.
     */
    private fun observeTrainingStatus() {
        trainingManager.deviceState().observeStatus { st, status ->
            if (st != DeviceErrorCode.NONE) {
                exitTraining()
                return@observeStatus
            }
            val flag = trainingManager.isTrainingActive()
            // 有草稿且训练中才恢复
            if (hasDraft && flag) {
                applyTrainingStatus(status)
            }
        }
    }

    /**
     * The reconnecting flag is cleared only here and in the threshold-failure path, so it persists
     * across a reconnect prompt until the screen really closes.
     */
    private fun exitTraining() {
        PuncheurLog.log("exit training")
        // 最后退出的时候，才需要重置状态
        PuncheurTrainingManager.getInstance().setReconnecting(false)
        finishActivity()
    }

    /**
     * With the prepare view showing, no workout has begun, so the screen exits. Otherwise the user
     * gets the reconnect prompt.
     */
    private fun onDeviceFailure() {
        // 准备页显示时直接退出，否则提示重连
        if (prepareController?.isShowing() == true) {
            onTrainingReset()
            exitTraining()
        } else {
            DelayUtils.post {
                showReconnectDialog()
            }
        }
    }

    /**
     * Used after a reconnect during active training. RUNNING closes a visible pause overlay, and
     * every status is then forwarded to onStatusUpdated.
     */
    private fun onTrainingStatus(status: TrainingStatus) {
        trainingManager.prepareTraining()

        DelayUtils.post {
            // 设备运行中时隐藏暂停页
            if (status == TrainingStatus.RUNNING) {
                if (pauseController?.isShowing() == true) {
                    setPauseActive(false)
                }
            }
            onStatusUpdated(status)
        }
    }

    /**
     * Acts only when the pause overlay exists and is hidden, so repeated PAUSED events do not call
     * onResumeRequested again.
     */
    private fun resumeIfPaused() {
        DelayUtils.post {
            if (pauseController?.isShowing() == false) {
                setPauseActive(true)
                onResumeRequested()
            }
        }
    }

    protected abstract fun onResumeRequested()

    /**
     * Runs on the PAUSED to RUNNING transition: it prepares the manager, then hides the pause
     * overlay and notifies the subclass.
     */
    private fun resumeTraining() {
        trainingManager.prepareTraining()

        DelayUtils.post {
            setPauseActive(false)
            onTrainingStarted()
        }
    }

    /**
     * RUNNING after PAUSED resumes. RUNNING after IDLE with the animation flag starts the
     * countdown. RUNNING from IDLE without the flag, and every status other than RUNNING and
     * PAUSED, are ignored.
     */
    private fun handleStatusChange(oldStatus: TrainingStatus, status: TrainingStatus, animation: Boolean) {
        when (status) {
            TrainingStatus.RUNNING -> {
                if (oldStatus == TrainingStatus.PAUSED) {
                    resumeTraining()
                } else if (oldStatus == TrainingStatus.IDLE && animation) {
                    trainingManager.prepareTraining()
                    setPauseActive(false)
                    prepareController?.hide()
                    prepareTrainingView()

                    if (!countdownSkipped) {
                        onPrepareStart()
                    }

                    countdownDialog?.show()
                    PuncheurLog.log("countdownDialog show", postBugly = true)
                    // onCountdownFinished is scheduled on a fixed 4000 delay, independent of when
                    // the countdown dialog closes.
                    DelayUtils.postDelayed({
                        onCountdownFinished()
                    }, 4000)
                }
            }
            TrainingStatus.PAUSED -> {
                resumeIfPaused()
            }
        }
    }

    /**
     * A request while still connected with alive false goes to the subclass back handling. For
     * example, connected with alive true, or any disconnected request, stops device training
     * instead.
     */
    private fun handleStopRequest(alive: Boolean) {
        DelayUtils.post {
            if (trainingManager.isConnected() && !alive) {
                handleBackPress()
            } else {
                stopDeviceTraining()
            }
        }
    }
}
