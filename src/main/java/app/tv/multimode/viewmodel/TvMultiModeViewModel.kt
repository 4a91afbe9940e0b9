/*
 * Drives a TV screen with two user slots: slot 1 shows the logged-in account and slot 2 shows the
 * QR account, each published through its own LiveData. When a slot has no account, it requests a
 * QR code and polls that code's login status once a second until the scan succeeds or the code
 * expires. A successful login, or a slot that already has an account, runs the same chain: the
 * dashboard fetch, then the kit-bound-status fetch, which stores the band mac and connects the
 * band. Band connection state and heart-rate readings then flow back into the slot whose user id
 * matches. The destroyed flag and the connections map tie this work to the ViewModel's lifetime.
 */
package app.tv.multimode.viewmodel

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.app.androidtv.R
import app.obvetor.ble.ObvetorPrefs
import app.heartrate.provider.AccuracyMode
import app.heartrate.provider.BleDeviceListener
import app.heartrate.provider.HeartRateProvider
import app.device.manager.ManagerProvider
import app.device.manager.kirin.TvRemoteController
import app.heartrate.device.ConnectionState
import app.obvetor.support.ObvetorUtils
import tv.account.manager.TvAccountManager as TvLoginSession
import tv.login.track.TvLoginTracker
import app.tv.account.TvAccountManager
import app.tv.action.model.ActionItem
import app.tv.action.model.ToggleState
import app.tv.training.tracking.TvTrainingUtils.emit
import app.live.model.TrainPlanInfo
import app.live.model.TrainType
import device.util.DeviceIdHelper
import app.log.Logger
import app.api.ApiCallback
import app.api.ServiceHub
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import app.util3.isNotEmpty
import app.util4.DelayUtils
import app.util4.ToastUtils
import app.util4.TokenUtils
import com.google.gson.JsonObject
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import com.gartetro.keep.data.model.androidtv.TvQRLoginResponse
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.HomeUserDataEntity
import com.gartetro.keep.data.model.home.RefreshTokenEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity
import com.gartetro.keep.data.model.outdoor.heart.HeartRateMonitorConnectModel
import com.gartetro.keep.data.model.walkman.KitAllBoundStatusResponse
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import retrofit2.Call

class TvMultiModeViewModel : ViewModel() {

    /**
     * Set only in onCleared. Both polling loops check it before each status request, so polls that
     * are still queued stop issuing calls once the ViewModel is cleared.
     */
    private var destroyed = false
    val refreshEvent = MutableLiveData<ToggleState>()
    /**
     * Slot of the logged-in account; every ActionItem emitted here has enabled = true.
     */
    val user1State = MutableLiveData<ActionItem>()
    /**
     * Slot of the QR account; every ActionItem emitted here has enabled = false.
     */
    val user2State = MutableLiveData<ActionItem>()
    /**
     * First holds the freshly generated device id sent to getQRCodeData, then is replaced by the
     * token in that response, which is the value the status poll uses.
     */
    private var qrToken1 = ""
    private var qrToken2 = ""
    val toastEvent = MutableLiveData<Boolean>()
    /**
     * The provider of each user's latest connectBand call; onCleared stops them all.
     */
    private val connections = mutableMapOf<String, HeartRateProvider>()
    /**
     * True while a user-1 status request or its 1-second retry is outstanding. requestUser1QrCode
     * starts a poll only when this is false, so a repeated QR request does not start a second
     * loop.
     */
    private var user1Polling = false

    /**
     * 登录账号为空而二维码账号存在时，同步二维码账号
     */
    fun resumeAccountIfNeeded() {
        if (TvAccountManager.getLoggedInAccount() == null && TvAccountManager.getQrAccount() != null) {
            TvAccountManager.syncQrAccount()
        }
    }

    fun updateAccountSwitch() {
        // The QR flag is the negation of pendingSwitch, so it is off while slot 2 is waiting on a
        // QR scan.
        TvAccountManager.setQrEnabled(!pendingSwitch)
    }

    /**
     * Set true when slot 2 falls back to a QR code and false when the QR account is shown or
     * rescanned. scheduleSwitch flips it.
     */
    private var pendingSwitch = false

    /**
     * Registers a connection-state callback and a heart-rate provider for one user's band. Both
     * route their updates to a slot by comparing userId with the current accounts at callback
     * time.
     */
    private fun connectBand(userId: String, deviceMac: String) {
        val manager = ManagerProvider.getDeviceManager()
        manager.connectDevice(deviceMac, userId, { state, _ ->
            Logger.log("TvMultiModeViewModel", "band onStateChanged，userId:$userId, state: $state")
            // The first matching branch wins, so the logged-in slot takes the update when both
            // accounts share a user id. A user id that matches neither account emits nothing.
            when (userId) {
                TvAccountManager.getLoggedInAccount()?.userId -> user1State.emit(
                    ActionItem(enabled = true, info = ActionItem.ActionInfo(selectedFlag = true, deviceType = state))
                )
                TvAccountManager.getQrAccount()?.userId -> user2State.emit(
                    ActionItem(enabled = false, info = ActionItem.ActionInfo(selectedFlag = true, deviceType = state))
                )
            }
        })
        // 监听当前设备的心率
        connections.remove(userId)?.stop()
        // The provider runs in LOW accuracy mode and reports readings through the listener below.
        val connection = manager.getHeartRateProvider(deviceMac, userId)
        connection.setAccuracyMode(AccuracyMode.LOW)
        connection.setListener(object : BleDeviceListener {
            override fun onDeviceUpdated(sensor: HeartRateMonitorConnectModel.BleDevice) {
                if (sensor != null) {
                    Logger.log("TvMultiModeViewModel", "onHeartRateUpdate userId:${userId}, heartRate : ${sensor.heartRate}")
                    // 心率为0时不处理
                    if (sensor.heartRate == 0) return
                    // A reading implies a live link, so deviceType is forced to CONNECTED and the
                    // heart rate goes into count.
                    when (userId) {
                        TvAccountManager.getLoggedInAccount()?.userId -> user1State.emit(
                            ActionItem(
                                enabled = true,
                                info = ActionItem.ActionInfo(
                                    selectedFlag = true,
                                    deviceType = ConnectionState.CONNECTED,
                                    count = sensor.heartRate
                                )
                            )
                        )
                        TvAccountManager.getQrAccount()?.userId -> user2State.emit(
                            ActionItem(
                                enabled = false,
                                info = ActionItem.ActionInfo(
                                    selectedFlag = true,
                                    deviceType = ConnectionState.CONNECTED,
                                    count = sensor.heartRate
                                )
                            )
                        )
                    }
                }
            }
        })
        // The provider is started before it is stored, so onCleared stops only providers that were
        // already started.
        connection.start()
        // A later connectBand call for the same user replaces this entry.
        connections[userId] = connection
    }

    lateinit var trainArguments: TrainPlanInfo

    var workoutCount = 0

    /**
     * Runs in viewModelScope, so it is cancelled with the ViewModel. Only a Success carrying a
     * non-null count changes workoutCount; otherwise it keeps its previous value, starting at 0.
     */
    private fun fetchDynamic(id: String) {
        viewModelScope.launch {
            val result = connect { ServiceHub.planService.getWorkoutDynamic(id, 0, "") }
            if (result is ConnectResult.Success) {
                result.data?.count?.let { workoutCount = it.completed }
            }
        }
    }

    /**
     * 更新用户1的状态
     */
    fun updateUser1State(showReplay: Boolean) {
        val account = TvAccountManager.getLoggedInAccount()
        if (account != null) {
            // Example: an account with no band mac keeps DISCONNECTED with count 0, and
            // selectedFlag comes out false.
            var deviceType: ConnectionState = ConnectionState.DISCONNECTED
            // Signal strength is read for the mac stored in ObvetorPrefs, not for `mac`. It stays 0
            // unless the band is CONNECTED.
            var kitMacSignalStrength: Int? = 0
            account.bandMacAddress?.let { mac ->
                val deviceManager = ManagerProvider.getDeviceManager()
                deviceType = deviceManager.getStatus(mac)
                kitMacSignalStrength = if (deviceType == ConnectionState.CONNECTED) {
                    deviceManager.getSignalStrength(ObvetorPrefs.Settings.deviceMac)
                } else 0
            }
            // courseId and courseName carry the account's avatar and nickname into the slot.
            val actionInfo = ActionItem.ActionInfo(
                selectedFlag = account.bandMacAddress.isNotEmpty(),
                courseId = account.avatar,
                count = kitMacSignalStrength,
                deviceType = deviceType,
                courseName = account.nickname
            )
            // Emitted before the band connects and the dashboard returns, so the slot first shows
            // the stored account data and later callbacks overwrite it.
            user1State.emit(
                ActionItem(
                    enabled = true,
                    showJoinGroup = false,
                    showReplay = showReplay,
                    info = actionInfo
                )
            )
            // With a null userId there is no band connection and no dashboard refresh, so only the
            // emission above happens.
            account.userId?.let {
                if (account.bandMacAddress.isNotEmpty()) {
                    connectBand(it, account.bandMacAddress ?: "")
                }
                fetchHomeUserData(it)
            }
        } else {
            // With no logged-in account, slot 1 shows the join-group placeholder and a QR code is
            // requested.
            user1State.emit(ActionItem(enabled = true, showJoinGroup = true))
            requestUser1QrCode()
        }
    }

    /**
     * 扫描用户1二维码
     */
    private fun requestUser1QrCode() {
        // 埋点 : 登录账号扫码
        TvLoginTracker.trackPageScanLogin()
        // Each request generates a new device id, which is sent to the server before the returned
        // token replaces it.
        qrToken1 = DeviceIdHelper.generateDeviceId()
        ServiceHub.accountService.getQRCodeData(qrToken1).enqueue(object : ApiCallback<TvQRLoginResponse?>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                val qrLoginData = response?.data
                if (qrLoginData != null) {
                    qrToken1 = qrLoginData.token ?: ""
                    DelayUtils.post {
                        // The slot title carries the QR code text returned by the server.
                        user1State.emit(ActionItem(enabled = true, title = qrLoginData.code ?: ""))
                    }
                    if (!user1Polling) fetchUser1QRCodeStates()
                } else {
                    ToastUtils.showResText(R.string.tv_qr_code_error)
                }
            }

            override fun onErrorCode(errorCode: Int) {
                ToastUtils.showResText(R.string.tv_qr_code_error)
            }
        })
    }

    /**
     * 轮询用户1二维码的状态，直到扫描成功
     *
     */
    private fun fetchUser1QRCodeStates() {
        if (destroyed) return
        user1Polling = true
        // Each response clears user1Polling. Only WAITING sets it again before scheduling the next
        // poll, so SUCCEED, EXPIRED and any other status end the loop.
        ServiceHub.accountService.getTvQRLoginStatus(qrToken1).enqueue(object : ApiCallback<TvQRLoginResponse?>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                user1Polling = false
                when (response?.data?.status) {
                    TvQRLoginEntity.Status.SUCCEED -> {
                        Logger.log("TvMultiModeViewModel", "fetchUser1QRCodeStates succeed")
                        response?.data?.let { loginAccount ->
                            if (TvAccountManager.isCurrentToken(loginAccount.token ?: "")) {
                                Logger.log("TvMultiModeViewModel", "fetchUser1QRCodeStates already joined user")
                                ToastUtils.showResText(R.string.tv_kit_already_join_group_hint)
                                requestUser1QrCode()
                                return
                            } else {
                                // true selects the logged-in slot. The dashboard fetch runs with
                                // isSwitch = true, so slot 1 is redrawn once the kit status
                                // returns.
                                TvAccountManager.onQrLoginSuccess(true, loginAccount)
                                val userId = TokenUtils.extractUserId(loginAccount.token)
                                fetchHomeUserData(userId, true)
                            }
                        }
                        ToastUtils.showResText(R.string.qr_code_login_success)
                        TvLoginTracker.trackBindComplete(true)
                        TvLoginTracker.trackLogin(accountId = TvLoginSession.getCurrentUserId())
                        // Sends the current user id together with every account id.
                        TvRemoteController.dispatchUsers(
                            TvLoginSession.getCurrentUserId(), TvLoginSession.getAccountIds()
                        )
                    }
                    TvQRLoginEntity.Status.WAITING -> {
                        Logger.log("TvMultiModeViewModel", "fetchUser1QRCodeStates waiting")
                        user1Polling = true
                        // Retries after 1000 ms with the same qrToken1.
                        DelayUtils.postDelayed({ fetchUser1QRCodeStates() }, 1000)
                    }
                    // The loop ends here and no new code is requested, so the slot keeps the
                    // expired code's title.
                    TvQRLoginEntity.Status.EXPIRED -> {
                        ToastUtils.showResText(R.string.tv_qr_code_expired)
                        TvLoginTracker.trackLogin(accountId = "")
                    }
                    else -> {}
                }
            }

            override fun onErrorCode(errorCode: Int) {
                // The base class handles the error first. Clearing the flag lets a later QR
                // request start polling again.
                super.onErrorCode(errorCode)
                user1Polling = false
            }

            override fun onFailure(call: Call<TvQRLoginResponse?>, t: Throwable) {
                user1Polling = false
                TvLoginTracker.trackLogin(accountId = "")
            }
        })
    }

    /**
     * 更新用户2的状态
     */
    fun updateUser2State(showReplay: Boolean) {
        val account = TvAccountManager.getQrAccount()
        if (account != null) {
            var deviceType: ConnectionState = ConnectionState.DISCONNECTED
            var kitMacSignalStrength: Int? = 0
            account.bandMacAddress?.let { mac ->
                val deviceManager = ManagerProvider.getDeviceManager()
                deviceType = deviceManager.getStatus(mac)
                kitMacSignalStrength = if (deviceType == ConnectionState.CONNECTED) {
                    deviceManager.getSignalStrength(ObvetorPrefs.Settings.deviceMac)
                } else 0
            }
            val actionInfo = ActionItem.ActionInfo(
                selectedFlag = account.bandMacAddress.isNotEmpty(),
                courseId = account.avatar,
                count = kitMacSignalStrength,
                deviceType = deviceType,
                courseName = account.nickname
            )
            user2State.emit(
                ActionItem(
                    enabled = false,
                    showJoinGroup = false,
                    showReplay = showReplay,
                    info = actionInfo
                )
            )
            // Posted only when a QR account exists.
            refreshEvent.postValue(ToggleState(true))
            account.userId?.let {
                if (account.bandMacAddress.isNotEmpty()) {
                    connectBand(it, account.bandMacAddress ?: "")
                }
                fetchHomeUserData(it)
            }
            // Slot 2 shows an account, so no switch is pending.
            pendingSwitch = false
        } else {
            user2State.emit(ActionItem(enabled = false, showJoinGroup = true))
            requestUser2QrCode()
            // Slot 2 is now waiting on a scan, which the QR flag set by updateAccountSwitch
            // reflects.
            pendingSwitch = true
        }
    }

    /**
     * 扫描用户2二维码
     */
    private fun requestUser2QrCode() {
        // 埋点 : 登录账号扫码
        TvLoginTracker.trackPageScanLogin()
        qrToken2 = DeviceIdHelper.generateDeviceId()
        ServiceHub.accountService.getQRCodeData(qrToken2).enqueue(object : ApiCallback<TvQRLoginResponse?>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                val qrLoginData = response?.data
                if (qrLoginData != null) {
                    qrToken2 = qrLoginData.token ?: ""
                    DelayUtils.post {
                        user2State.emit(ActionItem(enabled = false, title = qrLoginData.code ?: ""))
                    }
                    // Polling starts on every successful code response.
                    fetchUser2QRCodeStates()
                } else {
                    ToastUtils.showResText(R.string.tv_qr_code_error)
                }
            }

            override fun onErrorCode(errorCode: Int) {
                ToastUtils.showResText(R.string.tv_qr_code_error)
            }
        })
    }

    /**
     * 轮询用户2二维码的状态，直到扫描成功
     *
     */
    private fun fetchUser2QRCodeStates() {
        if (destroyed) return
        ServiceHub.accountService.getTvQRLoginStatus(qrToken2).enqueue(object : ApiCallback<TvQRLoginResponse?>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                when (response?.data?.status) {
                    TvQRLoginEntity.Status.SUCCEED -> {
                        Logger.log("TvMultiModeViewModel", "fetchUser2QRCodeStates succeed")
                        response?.data?.let { loginAccount ->
                            val userId = TokenUtils.extractUserId(loginAccount.token)
                            // The scanned user is already the QR account, so this is treated as a
                            // switch: the slot is only redrawn. There is no onQrLoginSuccess, no
                            // dashboard fetch and no success toast.
                            if (userId == TvAccountManager.getQrAccount()?.userId) { // 切换
                                updateUserState(userId)
                                pendingSwitch = false
                                return
                            } else if (TvAccountManager.isCurrentToken(loginAccount.token ?: "")) {
                                Logger.log("TvMultiModeViewModel", "fetchUser2QRCodeStates already joined user")
                                ToastUtils.showResText(R.string.tv_kit_already_join_group_hint)
                                requestUser2QrCode()
                                return
                            } else {
                                // false stores the login in the QR slot.
                                TvAccountManager.onQrLoginSuccess(false, loginAccount)
                                fetchHomeUserData(userId, true)
                            }
                        }
                        ToastUtils.showResText(R.string.qr_code_login_success)
                        TvLoginTracker.trackBindComplete(true)
                        TvLoginTracker.trackLogin(accountId = TvAccountManager.getQrAccount()?.userId)
                    }
                    TvQRLoginEntity.Status.WAITING -> {
                        Logger.log("TvMultiModeViewModel", "fetchUser2QRCodeStates waiting")
                        // Retries after 1000 ms with the same qrToken2.
                        DelayUtils.postDelayed({ fetchUser2QRCodeStates() }, 1000)
                    }
                    TvQRLoginEntity.Status.EXPIRED -> {
                        ToastUtils.showResText(R.string.tv_qr_code_expired)
                        TvLoginTracker.trackLogin(accountId = "")
                    }
                    else -> {}
                }
            }

            override fun onFailure(call: Call<TvQRLoginResponse?>, t: Throwable) {
                TvLoginTracker.trackLogin(accountId = "")
            }
        })
    }

    fun notifyToast() {
        toastEvent.postValue(true)
    }

    /**
     * With a null bundle or missing keys, the result is TrainType.NORMAL, a false list flag and a
     * null course and plan.
     */
    fun readArguments(arguments: Bundle?) {
        val course: IxbeVexDetailEntity? =
            (arguments?.getSerializable("INTENT_KEY_LIVE_COURSE")) as? IxbeVexDetailEntity
        val isListType: Boolean? = arguments?.getBoolean("INTENT_KEY_NEED_SDK")
        val plan: CollectionPlanEntity? =
            (arguments?.getSerializable("INTENT_KEY_PLAN") as? CollectionPlanEntity)
        val liveType: TrainType =
            (arguments?.getSerializable("INTENT_KEY_TRAIN_TYPE")) as? TrainType ?: TrainType.NORMAL
        // trainArguments is lateinit, so reading it before readArguments runs throws
        // UninitializedPropertyAccessException.
        trainArguments = TrainPlanInfo(liveType, course, isListType ?: false, plan)
        // 更新打卡次数
        plan?.let {
            // A plan with a null id is queried with an empty id.
            fetchDynamic(it.id ?: "")
        }
    }

    /**
     * Sends an empty JSON body. A non-null response stores the new jwt for userId. An error code
     * moves on to scheduleSwitch.
     */
    private fun requestRefreshToken(userId: String) {
        ServiceHub.accountService.refreshAll(JsonObject())
            .enqueue(object : ApiCallback<RefreshTokenEntity?>() {
                override fun onSuccess(entity: RefreshTokenEntity?) {
                    if (entity != null) {
                        TvAccountManager.updateToken(userId, entity.data.jwt)
                    }
                }

                override fun onErrorCode(errorCode: Int) {
                    super.onErrorCode(errorCode)
                    DelayUtils.post { scheduleSwitch() }
                }
            })
    }

    /**
     * Redraws a slot from the stored account without device status: deviceType and count are left
     * out and showReplay is true. The logged-in account is matched first.
     */
    private fun updateUserState(userId: String) {
        if (userId == TvAccountManager.getLoggedInAccount()?.userId) {
            TvAccountManager.getLoggedInAccount()?.let { loginUser ->
                DelayUtils.post {
                    user1State.emit(
                        ActionItem(
                            enabled = true,
                            showJoinGroup = false,
                            info = ActionItem.ActionInfo(
                                selectedFlag = loginUser.bandMacAddress.isNotEmpty(),
                                courseId = loginUser.avatar,
                                courseName = loginUser.nickname
                            ),
                            showReplay = true
                        )
                    )
                }
            }
        } else if (userId == TvAccountManager.getQrAccount()?.userId) {
            TvAccountManager.getQrAccount()?.let { qrUser ->
                pendingSwitch = false
                DelayUtils.post {
                    user2State.emit(
                        ActionItem(
                            enabled = false,
                            showJoinGroup = false,
                            info = ActionItem.ActionInfo(
                                selectedFlag = qrUser.bandMacAddress.isNotEmpty(),
                                courseId = qrUser.avatar,
                                courseName = qrUser.nickname
                            ), showReplay = true
                        )
                    )
                }
            }
            // Posted only on the QR-account branch.
            refreshEvent.postValue(ToggleState(enabled = true))
        }
    }

    /**
     * Example: when pendingSwitch is false, it becomes true and a new slot-2 QR code is requested
     * after 500 ms. When it is true, it becomes false and only the replay placeholder is shown.
     */
    fun scheduleSwitch() {
        // 异常情况则显示下次
        user2State.emit(ActionItem(enabled = false, showReplay = true))
        // 切换下一个用户
        pendingSwitch = !pendingSwitch
        if (pendingSwitch) {
            Handler().postDelayed({ requestUser2QrCode() }, 500)
        }
    }

    /**
     * Takes the first list entry whose model is in supportedModels and is bound, stores its mac
     * and connects the band. With no such entry it stores an empty mac and connects nothing. A
     * null list does nothing, not even the redraw.
     */
    private fun fetchKitBoundStatus(userId: String, isSwitch: Boolean) {
        ServiceHub.kitService.getBatchBindStatus(userId)
            .enqueue(object : ApiCallback<KitAllBoundStatusResponse>() {
                override fun onSuccess(response: KitAllBoundStatusResponse?) {
                    response?.data?.list?.let { infoList ->
                        infoList.firstOrNull { info ->
                            ObvetorUtils.supportedModels.contains(info.model) && info.bound == true
                        }?.let { info ->
                            TvAccountManager.updateMacAddress(userId, info.mac ?: "")
                            // The redraw comes after the mac update, so selectedFlag reflects the
                            // new mac.
                            if (isSwitch) updateUserState(userId)
                            connectBand(userId, info.mac ?: "")
                            Logger.log(
                                "TvMultiModeViewModel",
                                "update mac success : ${info.mac ?: ""}, userId: $userId"
                            )
                        } ?: run {
                            TvAccountManager.updateMacAddress(userId, "")
                            if (isSwitch) updateUserState(userId)
                        }
                    }
                }

                override fun onFailure(call: Call<KitAllBoundStatusResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    // On a network failure the slot is still redrawn during a switch, using the
                    // stored account data.
                    if (isSwitch) updateUserState(userId)
                }
            })
    }

    /**
     * First of two chained calls. A successful dashboard response, even with null data, leads to
     * fetchKitBoundStatus, and an error code leads to a token refresh.
     */
    private fun fetchHomeUserData(userId: String, isSwitch: Boolean = false) {
        // 更新帐号信息
        ServiceHub.accountService.getDashboard(userId, false).enqueue(object : ApiCallback<HomeUserDataEntity>(false) {
            override fun onSuccess(entity: HomeUserDataEntity?) {
                entity?.data?.let {
                    TvAccountManager.updateUserData(userId, it)
                }
                fetchKitBoundStatus(userId, isSwitch)
            }

            override fun onErrorCode(errorCode: Int) {
                super.onErrorCode(errorCode)
                requestRefreshToken(userId)
            }
        })
    }

    companion object {
        fun obtain(activity: FragmentActivity): TvMultiModeViewModel {
            // Scoped to the activity, so every fragment of that activity gets the same instance.
            return ViewModelProvider(activity).get(TvMultiModeViewModel::class.java)
        }
    }

    override fun onCleared() {
        super.onCleared()
        destroyed = true
        // Stops each user's latest provider. Earlier providers were already stopped when
        // connectBand replaced them.
        connections.values.forEach { it.stop() }
    }
}
