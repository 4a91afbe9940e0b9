/*
 * Runs a multi-user TV training session with one slot per user profile. Each slot tracks a
 * heart-rate device when the profile names one, keeps its connection state and adds up calories.
 * setUserInfos posts a starting model for each user, builds the slots and starts a ticker. On each
 * tick, unless paused, every slot adds a calorie step, records a sample and posts an update. Every
 * post is handed to the main thread and replaces sessionData. onPause marks slots paused, and
 * releaseAll or onCleared stops the ticker and every device.
 */
package app.tv.training.live

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.device.manager.ManagerProvider
import app.heartrate.calorie.CalorieCalculator
import app.heartrate.calorie.CalorieParams
import app.heartrate.device.ConnectionState
import app.heartrate.device.UserProfile
import app.heartrate.provider.AccuracyMode
import app.heartrate.provider.BleDeviceListener
import app.heartrate.provider.HeartRateProvider
import app.heartrate.provider.WorkoutType
import app.obvetor.support.ObvetorUtils
import app.prefs.provider.PreferenceProviders
import app.tv.training.tracking.TvTrainingUtils
import app.log.Logger
import app.util.scheduler.PeriodicRunner
import app.util3.orZeroInt
import app.util4.ActivityUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.outdoor.heart.HeartRateMonitorConnectModel
import com.gartetro.keep.data.persistence.model.HeartRate
import kit.log.HeartRateRecorder
import tv.obvetor.model.UserWorkoutModel

/**
 * 多人训练ViewModel
 */
class TvTrainingMultiViewModel : ViewModel() {

    /**
     * Passed to getHeartRateProvider as the caller tag, so each ViewModel instance identifies
     * itself separately.
     */
    private val tag = toString()

    /**
     * Only setUserInfos fills this list; a second call appends more slots and calls startTicker
     * again.
     */
    private val slots = mutableListOf<MultiUserSlot>()

    private val ticker = PeriodicRunner()

    /**
     * Each post sets a one-element list, so observers receive one user's latest model at a time,
     * not the whole group.
     */
    val sessionData = MutableLiveData<List<UserWorkoutModel>>()

    /**
     * While true, tickCalories returns at once, so calories and samples stop accumulating.
     */
    private var paused = false

    private var multiUser = false

    val isMultiUser get() = multiUser

    companion object Factory {

        /**
         * The cast to FragmentActivity throws if the view's activity is of another type.
         */
        fun fromView(view: View): TvTrainingMultiViewModel {
            val activity = ActivityUtils.findActivity(view) as FragmentActivity
            return fromActivity(activity)
        }

        fun fromActivity(activity: FragmentActivity): TvTrainingMultiViewModel {
            // Scoped to the activity, so every caller passing the same activity shares one
            // instance and one set of slots.
            return ViewModelProviders.of(activity)[TvTrainingMultiViewModel::class.java]
        }

        fun get(activity: FragmentActivity) = fromActivity(activity)

        private fun TvTrainingMultiViewModel.postData(data: UserWorkoutModel) {
            Logger.log(
                "TvTrainingMulti",
                "TESTER->sendData->$data->${data.hashCode()}"
            )
            // Assigning value directly must happen on the main thread; postUserData wraps this
            // call in runOnMainThread for that reason.
            sessionData.value = listOf(data)
        }

        private fun TvTrainingMultiViewModel.tickCalories() {
            if (paused) {
                return
            }
            // consumeCalorie runs before setPaused(false), so the recorder sample follows the
            // calorie update within the same tick.
            slots.forEach { slot ->
                slot.consumeCalorie()
                slot.setPaused(false)
            }
        }

        /**
         * Lets inner slots reach the private postUserData through the outer instance.
         */
        private fun TvTrainingMultiViewModel.postSlotState(userData: UserWorkoutModel) {
            postUserData(userData)
        }
    }

    /**
     * The calorie on each record is overwritten with the slot's running total, truncated: 12.9
     * becomes 12. A slot whose recorder has no data yields null.
     */
    val heartRates: List<HeartRate?> get() {
        return slots.map { slot ->
            val model = slot.getHeartRate()
            model?.calorie = slot.calories.toInt()
            return@map model
        }
    }

    fun setUserInfos(userInfoList: List<UserProfile>) {
        if (userInfoList.isEmpty()) {
            return
        }
        multiUser = userInfoList.size > 1
        // Only index 0 is marked first. The status starts as CONNECTING for users with a device
        // name and null for users without one.
        val userWorkoutModelList = userInfoList.mapIndexed { index, userInfo ->
            UserWorkoutModel(userInfo, userInfoList.size, index == 0,
                    connectStatus = userInfo.deviceName?.let { ConnectionState.CONNECTING })
        }
        userWorkoutModelList.forEach {
            postUserData(it)
        }
        slots.addAll(userInfoList.mapIndexed { index, userInfo ->
            MultiUserSlot(userInfo, userInfoList.size, index == 0)
        })
        // Started only after the slots exist, so the first tick already sees every user.
        startTicker()
    }

    fun onPause() {
        Logger.log("TvTrainingMulti", "paused...")
        paused = true
        // Each slot records one sample flagged as paused.
        slots.forEach { slot ->
            slot.setPaused(true)
        }
    }

    fun onResume() {
        Logger.log("TvTrainingMulti", "resumed...")
        // Only the flag is cleared; the next tick records unpaused samples again.
        paused = false
    }

    private fun postUserData(userData: UserWorkoutModel) {
        TvTrainingUtils.runOnMainThread {
            postData(userData)
        }
    }

    private fun startTicker() {
        ticker.startRepeating({
            tickCalories()
        }, 1000, 1000)
    }

    fun releaseAll() {
        // The ticker is stopped before the slots release their devices.
        stopTicker()
        slots.forEach {
            it.release()
        }
    }

    private fun stopTicker() {
        ticker.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // Ties device cleanup to the activity scope ending.
        releaseAll()
    }

    inner class MultiUserSlot(private val userInfo: UserProfile,
                              val position: Int, private val first: Boolean) : BleDeviceListener {

        /**
         * Started in init, so recording time begins when the slot is created.
         */
        private val heartRateCalc = HeartRateRecorder(userInfo.userId, userInfo.deviceName)

        private val weightRatio: Float

        private val calorieParams: CalorieParams

        var calories = 0f

        /**
         * Kept as a field so release can remove the same lambda instance that connect registered.
         */
        private val stateListener: (ConnectionState, String) -> Unit

        private var device: HeartRateProvider? = null

        /**
         * Latches to true on the first valid heart rate seen by consumeCalorie, and is never
         * reset.
         */
        private var hasSignal = false

        /**
         * The first onDeviceUpdated call is ignored; later calls are handled.
         */
        private var skippedFirst = false

        /**
         * Stays null for users without a device, so their ticks never post heart rate or calories.
         */
        private var state: ConnectionState? = null

        val isFirst get() = first

        init {
            heartRateCalc.start(System.currentTimeMillis(), WorkoutType.WORKOUT)
            weightRatio = userInfo.coefficient / userInfo.level
            val gender = if (userInfo.male) "M" else "F"
            calorieParams = CalorieParams(heartRate = 0, interval = 1, age = userInfo.age,
                    gender = gender, weight = userInfo.weight, height = userInfo.height,
                    calorieCoefficient = PreferenceProviders.instance.calorieCoefficient)

            // A CONNECTED report with no valid heart rate is dropped, so the UI stays at
            // connecting until onDeviceUpdated sees a valid reading.
            stateListener = { state: ConnectionState, mac: String ->
                Logger.log("TvTrainingMulti", "onStateChanged for: $mac->$state")
                val validState = state != ConnectionState.CONNECTED || ObvetorUtils.isValidSignal(device?.heartRate)
                if (validState) {
                    postSlotState(UserWorkoutModel(userInfo, position, first, device?.heartRate.orZeroInt(), connectStatus = state))
                    setState(state)
                }
            }

            // The manager connects and registers stateListener first. Then the provider is
            // configured, given this slot as its listener, and started.
            userInfo.deviceName?.let { deviceName ->
                val deviceManager = ManagerProvider.getDeviceManager()
                deviceManager.connect(deviceName, stateListener)
                device = deviceManager.getHeartRateProvider(deviceName, userInfo.userId, tag)
                device?.setWorkoutType(WorkoutType.WORKOUT)
                device?.setAccuracyMode(AccuracyMode.HIGH)
                device?.setListener(this)
                device?.start()
            }

            // The initial state comes from the manager. CONNECTED without a valid signal is
            // lowered to CONNECTING, matching the rule in stateListener.
            state = userInfo.deviceName?.let { deviceName ->
                val deviceManager = ManagerProvider.getDeviceManager()
                val state = deviceManager.getStatus(deviceName)
                if (state == ConnectionState.CONNECTED && !ObvetorUtils.isValidSignal(device?.heartRate)) {
                    // 提前进入连接成功，但是心率无信号
                    ConnectionState.CONNECTING
                } else {
                    state
                }
            }
        }

        fun getHeartRate(): HeartRate? = heartRateCalc.getRecordData()

        private fun showConnectToast() {
            ToastUtils.showResText(R.string.heart_rate_connect_successful)
        }

        override fun onDeviceUpdated(device: HeartRateMonitorConnectModel.BleDevice) {
            if (device == null) {
                return
            }
            if (!skippedFirst) {
                skippedFirst = true
                return
            }
            val valid = ObvetorUtils.isValidSignal(device.heartRate)
            Logger.log("TvTrainingMulti", "onHeartRateUpdate->${device.heartRate}")
            // Valid and not connected posts CONNECTED with the rate. Valid and connected posts the
            // rate only. Invalid and connected drops to CONNECTING. Invalid and not connected
            // posts nothing. These writes bypass setState, so no toast is shown.
            if (valid) {
                if (state != ConnectionState.CONNECTED) {
                    state = ConnectionState.CONNECTED
                    postSlotState(UserWorkoutModel(userInfo, position, first,
                            device.heartRate, connectStatus = state))
                } else {
                    postSlotState(UserWorkoutModel(userInfo, position, first, device.heartRate))
                }
            } else {
                if (state == ConnectionState.CONNECTED) {
                    state = ConnectionState.CONNECTING
                    postSlotState(UserWorkoutModel(userInfo, position, first,
                            connectStatus = state))
                }
            }
        }

        fun consumeCalorie() {
            // orZeroInt gives 0 when there is no device or no reading.
            val heartRate = device?.heartRate.orZeroInt()
            // For device users, calories added before the first valid signal are discarded: after
            // five ticks without signal, the sixth, valid tick resets the total to 0 and then adds
            // its own step.
            if (userInfo.deviceName != null && !hasSignal) {
                hasSignal = ObvetorUtils.isValidSignal(heartRate)
                if (hasSignal) {
                    calories = 0f // 重置卡路里,防止一直在无信号时累加
                }
            }

            // The calorie factor is weightRatio widened to Double.
            val calorie = weightRatio * 1.0f.toDouble()
            calorieParams.heartRate = heartRate
            val calorieRecord = CalorieCalculator.createRecord(calorie, calorieParams)
            calories += calorieRecord.value.toFloat()
            Logger.log("TvTrainingMulti", "calorie consume->$calories->${userInfo.userId}->$this")

            // 未连接状态下不下发心率和卡路里
            val hrSafe = (state == ConnectionState.CONNECTED)
            postSlotState(UserWorkoutModel(userInfo, position, first,
                    if (hrSafe) heartRate else null, if (hrSafe) calories else null))
        }

        fun setPaused(paused: Boolean) {
            // Records the current heart rate, 0 if none, with the paused flag given.
            heartRateCalc.recordSample(paused, device?.heartRate.orZeroInt())
        }

        fun setState(newState: ConnectionState) {
            // Only a drop from CONNECTED to CONNECTING shows the toast, and it is posted to the
            // main thread.
            if (state == ConnectionState.CONNECTED && newState == ConnectionState.CONNECTING) {
                TvTrainingUtils.runOnMainThread {
                    showConnectToast() // 手环设备和手机端的异常连接的Toast提示
                }
            }
            state = newState
        }

        fun release() {
            // Slots without a device have nothing to stop. Otherwise the provider stops,
            // stateListener is unregistered and the update listener is cleared.
            device?.let {
                it.stop()
                userInfo.deviceName?.let { deviceName ->
                    val deviceManager = ManagerProvider.getDeviceManager()
                    deviceManager.removeCallback(deviceName, stateListener)
                }
                it.setListener(null)
            }
        }
    }

}
