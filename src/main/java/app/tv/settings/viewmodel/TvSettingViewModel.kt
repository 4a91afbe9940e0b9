/*
 * Watches for a login by polling the account service for the current user, with a five-minute
 * limit, and reports the outcome through loginStatus. fetchUserAccountStatus starts the timer
 * once. After that, each successful reply waits two seconds and launches the next poll, replacing
 * fetchJob, so cancelFetchJob stops the chain at whichever poll is current. Any failure ends
 * polling and cancels the timer.
 */
package app.tv.settings.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.api.ServiceHub
import app.http.coroutines.ConnectResult
import app.http.coroutines.connect
import app.prefs.provider.PreferenceProviders
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TvSettingViewModel : ViewModel() {

    private var fetchJob: Job? = null

    private var timeoutJob: Job? = null

    val loginStatus = MutableLiveData<Boolean>()

    // Polls the user info until the request fails; a failure with code 100007 reports a login.
    fun fetchUserAccountStatus() {
        this.fetchJob = viewModelScope.launch {
            // The null check keeps a single timer across all polls; only cancelTimeoutJob clears
            // it.
            if (this@TvSettingViewModel.timeoutJob == null) {
                startTimeoutJob()
            }

            val result = connect {
                ServiceHub.instance.accountService.getUserInfo(
                    PreferenceProviders.instance.userInfoDataProvider.userId
                )
            }

            if (result is ConnectResult.Success) {
                val userInfo = result.data
                delay(2000)
                // The recursive call only launches a new coroutine and returns, so polls never
                // nest and this one then ends.
                fetchUserAccountStatus()
            } else if (result is ConnectResult.Failure) {
                // Any other failure code still stops polling and cancels the timer without setting
                // loginStatus.
                if (result.code == 100007) {
                    this@TvSettingViewModel.loginStatus.value = true
                }
                cancelTimeoutJob()
            }
        }
    }

    // Reports no login once five minutes have passed.
    private fun startTimeoutJob() {
        this.timeoutJob = viewModelScope.launch {
            delay(5 * 60_000L)
            this@TvSettingViewModel.loginStatus.value = false
        }
    }

    fun cancelFetchJob() {
        this.fetchJob?.cancel()
        this.fetchJob = null
    }

    fun cancelTimeoutJob() {
        this.timeoutJob?.cancel()
        this.timeoutJob = null
    }

    companion object {
        fun getInstance(activity: FragmentActivity): TvSettingViewModel {
            return ViewModelProviders.of(activity).get(TvSettingViewModel::class.java)
        }
    }
}
