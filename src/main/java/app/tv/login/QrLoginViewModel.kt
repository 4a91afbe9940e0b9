/*
 * Drives a TV QR-code login. fetchQrCode obtains a token and code URL from the account service,
 * then pollStatus asks the server for the token's login state and reschedules itself every second
 * while waiting. Results reach the UI through qrCodeUrl, loginState and expired, and a successful
 * scan logs in through TvAccountManager and records tracking events. The cleared flag ends the
 * polling loop once the view model is gone.
 */
package app.tv.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.api.ApiCallback
import app.api.ServiceHub
import app.diagnose.isHuawei
import app.util4.DelayUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import com.gartetro.keep.data.model.androidtv.TvQRLoginResponse
import androidx.lifecycle.MutableLiveData
import device.util.DeviceIdHelper
import tv.account.manager.TvAccountManager
import tv.login.track.TvLoginTracker

class QrLoginViewModel : ViewModel() {

    val qrCodeUrl = MutableLiveData<String>()
    val loginState = MutableLiveData<Boolean>()
    val expired = MutableLiveData<Boolean>()

    /**
     * Starts as a fresh device id sent to request the code, then is replaced by the server's token
     * (empty if absent), which every poll sends.
     */
    private var qrToken = ""

    private var cleared = false
    var paused = false

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    fun fetchQrCode() {
        qrToken = DeviceIdHelper.generateDeviceId()
        ServiceHub.accountService.getQRCodeData(qrToken).enqueue(object : ApiCallback<TvQRLoginResponse>() {
            override fun onErrorCode(code: Int) {
                ToastUtils.showResText(R.string.tv_qr_code_load_failure)
                loginState.value = false
            }

            override fun onSuccess(response: TvQRLoginResponse?) {
                val qrEntity = response?.data
                if (qrEntity == null) {
                    ToastUtils.showResText(R.string.tv_qr_code_load_failure)
                    loginState.value = false
                    return
                }
                qrToken = qrEntity.token ?: ""
                qrCodeUrl.value = qrEntity.code ?: ""
                pollStatus()
            }
        })
    }

    fun pollStatus() {
        // Delayed polls can still fire after onCleared; this check makes them return without a
        // request, ending the loop.
        if (cleared) return
        ServiceHub.accountService.getTvQRLoginStatus(qrToken).enqueue(object : ApiCallback<TvQRLoginResponse>() {
            override fun onSuccess(response: TvQRLoginResponse?) {
                // When not paused on a device where isHuawei() is true, the response status is not
                // read: expired is set and another poll runs one second later.
                if (!paused && isHuawei()) {
                    expired.value = true
                    DelayUtils.runDelayed({ pollStatus() }, 1000)
                    return
                }
                val status = response?.data?.status
                // EXPIRED and SUCCEED end polling, as does a null or unlisted status; only WAITING
                // schedules the next poll.
                when (status) {
                    TvQRLoginEntity.Status.WAITING -> DelayUtils.runDelayed({ pollStatus() }, 1000)
                    TvQRLoginEntity.Status.EXPIRED -> {
                        ToastUtils.showResText(R.string.tv_qr_code_expired)
                        loginState.value = false
                        TvLoginTracker.trackLogin(account = "")
                    }
                    TvQRLoginEntity.Status.SUCCEED -> {
                        response?.data?.let { TvAccountManager.loginWithQrCode(it) }
                        loginState.value = true
                        ToastUtils.showResText(R.string.tv_login_success)
                        TvLoginTracker.trackBindComplete(scan = true)
                        TvLoginTracker.trackLogin(account = TvAccountManager.getCurrentUserId())
                    }
                    else -> {}
                }
            }
        })
    }

    companion object Factory {
        fun of(activity: FragmentActivity): QrLoginViewModel {
            return ViewModelProviders.of(activity).get(QrLoginViewModel::class.java)
        }
    }
}
