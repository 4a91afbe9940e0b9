/*
 * Drives TV sign-in through a state machine published in the state LiveData, which the screen
 * observes. A vendor token from XiaomiLogin is exchanged with the account service for login or
 * registration. The reply sends the flow to gender choice, a new-user state, success or failure.
 * As an alternative, startQrLogin fetches a QR code and polls its status every second while the
 * state stays QR_CODE. submitGender finishes registration, and onCleared stops polling and calls
 * cancelTask on the token provider.
 */
package app.tv.login

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.account.xiaomi.XiaomiLogin
import app.api.ApiCallback
import app.api.ServiceHub
import app.log.Logger
import app.prefs.provider.PreferenceProviders
import app.util3.isNotEmpty
import app.util4.ActivityUtils
import app.util4.DelayUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.account.LoginParams
import com.gartetro.keep.data.model.account.UserSettingParams
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import com.gartetro.keep.data.model.androidtv.TvQRLoginResponse
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.welcome.VendorLoginEntity
import device.util.DeviceIdHelper
import tv.account.manager.TvAccountManager
import tv.login.track.TvLoginTracker

class TvLoginViewModel : ViewModel() {

    /**
     * The screen reacts to these values. XIAOMI_TOKEN_GOT is both the fallback after a failed or
     * expired QR code and the state for a new vendor user.
     */
    enum class LoginState {
        XIAOMI_TOKEN_GOT,
        QR_CODE,
        REGISTER_BY_TOKEN_FAILED,
        GENDER_CHOOSE,
        FINISHED_SUCCESS,
        FINISHED_FAILED
    }

    private val TAG = "account"

    private val tokenProvider = XiaomiLogin()

    /**
     * Read only in authorize, where true skips the token step and jumps straight to GENDER_CHOOSE.
     */
    private var loggedIn = false //是否已经登陆

    /**
     * Starts as a fresh device id sent with the QR request, then is replaced by the server's
     * token, which status polling uses.
     */
    private var qrToken = ""//qr token

    val state = MutableLiveData<LoginState>()

    /**
     * Receives the code field of the QR response, not the vendor token; the vendor token is read
     * from tokenProvider instead.
     */
    val accessToken = MutableLiveData<String>()

    val userName = MutableLiveData<String>()

    /**
     * Set in onCleared; pollQrStatus checks it so that a pending delayed poll does nothing after
     * the ViewModel is cleared.
     */
    private var released = false

    /**
     * The lambda receives the token from tokenProvider.login. A non-empty token goes on to the
     * vendor login call, while an empty one ends in FINISHED_FAILED and is tracked with an empty
     * account id.
     */
    fun authorize(activity: Activity) {

        if (loggedIn) {
            state.value = LoginState.GENDER_CHOOSE
            return
        }

        tokenProvider.login(activity) { accessToken ->
            val tokenValid = accessToken.isNotEmpty()
            if (tokenValid) {
                loginWithVendor()
            } else {
                ToastUtils.showResText(R.string.text_login_failed)
                state.value = LoginState.FINISHED_FAILED
                TvLoginTracker.trackLogin(accountId = "")
            }

            Logger.d(TAG, "get access token result: $tokenValid")
        }
    }

    fun startRegister() {
        registerWithVendor()
    }

    fun registerWithVendor() {
        vendorLogin(false)
    }

    private fun loginWithVendor() {
        vendorLogin(true)
    }

    /**
     * Both paths post the same params, and forLogin only picks the endpoint and changes the
     * toasts, userName and the error state. Example: a register call whose entity has
     * isRegisterUnfinished saves the vendor info, shows the prohibited-register toast and moves to
     * GENDER_CHOOSE.
     */
    private fun vendorLogin(forLogin: Boolean) {

        val loginParams = buildLoginParams()
        val loginCall = if (forLogin) {
            ServiceHub.accountService.loginOauth2App(loginParams)
        } else {
            ServiceHub.accountService.registerOauth2App(loginParams)
        }
        loginCall.enqueue(object : ApiCallback<VendorLoginEntity?>() {

            override fun onSuccess(response: VendorLoginEntity?) {

                val loginEntity = response?.data
                // Branches are checked in order, so an unfinished registration wins over isNewUser
                // when both flags are set.
                if (null == loginEntity) {
                    state.value = LoginState.FINISHED_FAILED
                    Logger.d(TAG, "vendor failed, isLogin $forLogin: data is null")
                } else if (loginEntity.isRegisterUnfinished) {

                    if (!forLogin) {
                        ToastUtils.showResText(R.string.text_prohibit_register_then_unregistered)
                    }

                    TvAccountManager.saveVendorLoginInfo(loginEntity)
                    state.value = LoginState.GENDER_CHOOSE
                    Logger.d(TAG, "register unfinished, isLogin $forLogin")
                } else if (loginEntity.isNewUser) {
                    if (forLogin) {
                        val avatar = loginEntity.vendorUserInfo?.avatar
                        userName.value = avatar ?: ""
                    }
                    state.value = LoginState.XIAOMI_TOKEN_GOT
                    Logger.d(TAG, "new user, isLogin $forLogin")
                } else {
                    if (forLogin) {
                        ToastUtils.showResText(R.string.text_login_success)
                    }

                    TvAccountManager.loginWithVendor(loginEntity)
                    state.value = LoginState.FINISHED_SUCCESS
                    Logger.d(TAG, "login success, isLogin $forLogin")
                }
            }

            // Errors split by path, so the screen can tell a failed token registration
            // (REGISTER_BY_TOKEN_FAILED) from a failed login (FINISHED_FAILED).
            override fun onErrorCode(errorCode: Int) {

                state.value = if (forLogin) {
                    LoginState.FINISHED_FAILED
                } else {
                    LoginState.REGISTER_BY_TOKEN_FAILED
                }

                Logger.d(TAG, "vendor failed, isLogin $forLogin: net error")
            }
        })
    }

    /**
     * QR_CODE must be set before fetchQrCode, because pollQrStatus stops unless the state is still
     * QR_CODE when it runs.
     */
    fun startQrLogin() {
        state.value = LoginState.QR_CODE
        TvLoginTracker.trackPageScanLogin()
        fetchQrCode()
    }

    private fun fetchQrCode() {
        qrToken = DeviceIdHelper.generateDeviceId()
        ServiceHub.accountService
                .getQRCodeData(qrToken, "xiaomi", tokenProvider.accessToken)
                .enqueue(object : ApiCallback<TvQRLoginResponse>() {
                    override fun onSuccess(loginResponse: TvQRLoginResponse?) {
                        val entity = loginResponse?.data
                        if (entity != null) {
                            // The server token replaces the device id, so every later status
                            // request uses it; a null token becomes an empty string.
                            qrToken = entity.token ?: ""
                            accessToken.value = entity.code ?: ""
                            pollQrStatus()
                        } else {
                            showQrFailure("data is null")
                        }
                    }

                    override fun onErrorCode(errorCode: Int) {
                        showQrFailure("net error: $errorCode")
                    }

                    private fun showQrFailure(reason: String) {
                        ToastUtils.showResText(R.string.text_login_qr_failed)
                        // Falling back to XIAOMI_TOKEN_GOT takes the screen out of the QR state,
                        // and no poll is started on this path.
                        state.value = LoginState.XIAOMI_TOKEN_GOT
                        Logger.d(TAG, "fetch qr code failed. $reason")
                    }
                })
    }

    /**
     * Repeats itself through DelayUtils while the server reports WAITING, so three WAITING replies
     * followed by SUCCEED mean about three seconds of delay plus request time. The guard ends the
     * loop once the ViewModel is cleared or the state has left QR_CODE, for example through
     * isLoginFinished.
     */
    private fun pollQrStatus() {
        if (released || state.value != LoginState.QR_CODE) {
            return
        }

        // Only onSuccess is overridden here, so a failed request schedules no further poll from
        // this callback.
        ServiceHub.accountService.getTvQRLoginStatus(qrToken).enqueue(object : ApiCallback<TvQRLoginResponse>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                val status = response?.data?.status ?: return
                // Only WAITING posts another poll. SUCCEED and EXPIRED change the state, while a
                // missing status or any other value leaves the state alone and ends polling.
                when (status) {
                    TvQRLoginEntity.Status.WAITING -> DelayUtils.postDelayed({ pollQrStatus() }, 1000)
                    TvQRLoginEntity.Status.SUCCEED -> {
                        val loginEntity = response.data
                        if (null != loginEntity) {
                            TvAccountManager.loginWithQrCode(loginEntity)
                        }
                        state.value = LoginState.FINISHED_SUCCESS
                        ToastUtils.showResText(R.string.text_login_success)
                        TvLoginTracker.trackBindComplete(true)
                        TvLoginTracker.trackLogin(accountId = TvAccountManager.getCurrentUserId())
                    }
                    TvQRLoginEntity.Status.EXPIRED -> {
                        ToastUtils.showResText(R.string.text_qr_code_expired)
                        state.value = LoginState.XIAOMI_TOKEN_GOT
                        TvLoginTracker.trackLogin(accountId = "")
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * The user id comes from the preference store, not from this ViewModel. On success the gender
     * is stored locally and passed to TvAccountManager.setRegionCode before FINISHED_SUCCESS.
     */
    fun submitGender(gender: String) {
        val setting = UserSettingParams()
        setting.setUserId(PreferenceProviders.getUserInfoDataProvider().userId)
        setting.setGender(gender)
        ServiceHub.accountService.registerSetting(setting).enqueue(object : ApiCallback<CommonResponse?>() {
            override fun onSuccess(resp: CommonResponse?) {
                PreferenceProviders.getUserInfoDataProvider().gender = gender
                TvAccountManager.setRegionCode(gender)
                state.value = LoginState.FINISHED_SUCCESS
                TvLoginTracker.trackBindComplete(false)
            }

            override fun onErrorCode(errorCode: Int) {
                state.value = LoginState.FINISHED_FAILED
            }
        })
    }

    /**
     * Returns true for GENDER_CHOOSE and QR_CODE. For QR_CODE it also moves the state back to
     * XIAOMI_TOKEN_GOT, which makes the next pollQrStatus call return early. Every other state
     * returns false and is left unchanged.
     */
    fun isLoginFinished() = when (state.value) {
        LoginState.GENDER_CHOOSE -> true
        LoginState.QR_CODE -> {
            state.value = LoginState.XIAOMI_TOKEN_GOT
            true
        }
        else -> false
    }

    /**
     * Setting released stops any poll still waiting on DelayUtils from sending another request.
     */
    override fun onCleared() {
        super.onCleared()
        released = true
        tokenProvider.cancelTask()
    }

    private fun buildLoginParams(): LoginParams {

        val params = LoginParams()

        params.setAccessToken(tokenProvider.accessToken)

        params.setVendor("xiaomi")

        return params
    }

    companion object {
        /**
         * The view must sit in a FragmentActivity, because the as cast throws otherwise. Both
         * accessors return the activity-scoped instance, so all views in one activity share one
         * login state.
         */
        operator fun get(view: View): TvLoginViewModel {
            val activity = ActivityUtils.getActivity(view) as FragmentActivity
            return of(activity)
        }

        fun of(activity: FragmentActivity): TvLoginViewModel {
            return ViewModelProviders.of(activity).get(TvLoginViewModel::class.java)
        }
    }
}
