/*
 * Holds the TV main screen's tab layout, login and prime flags and best-record stats as LiveData,
 * and rebuilds them whenever the account listener reports a login change. refreshTabs builds the
 * tabs from the login state and any page stored by readNavigatePage, then discards that page. One
 * instance is shared per activity through the companion.
 */
package app.main.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.api.ApiCallback
import app.api.ServiceHub
import app.tv.account.TvAccountManager as TvSessionManager
import h.l.a.b.f.c.model.MainContentModel
import h.l.a.b.f.c.model.TopMenuItemModel
import app.sport.filter.ExerciseFilter
import app.tabs.courseFragments
import app.tabs.emptyFragments
import app.tabs.tabTitles
import app.util4.ActivityUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.person.DataCenterBestRecordEntity
import com.gartetro.keep.data.model.person.StatsDetailContent
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager
import tv.browse.label.TvPageType
import tv.login.track.TvLoginTracker

class TvMainViewModel : ViewModel() {

    private val uiState = MutableLiveData<MainContentModel>()
    private val isPrime = MutableLiveData<Boolean>()
    private val statsDetail = MutableLiveData<StatsDetailContent>()
    private val primeStatus = MutableLiveData<Boolean>()
    /**
     * Registered in init and removed in onCleared, so the account manager drops it once the view
     * model is cleared.
     */
    private val loginListener = LoginStateObserver()

    var navigatePage: TvPageType? = null

    val tabs: MutableLiveData<MainContentModel>
        get() = uiState
    val primeStatusLiveData: MutableLiveData<Boolean>
        get() = isPrime
    val statsDetailLiveData: MutableLiveData<StatsDetailContent>
        get() = statsDetail
    val loggedInLiveData: MutableLiveData<Boolean>
        get() = primeStatus

    init {
        TvAccountManager.addListener(loginListener)
    }

    override fun onCleared() {
        TvAccountManager.removeListener(loginListener)
    }

    fun readNavigatePage(bundle: Bundle?) {
        // The safe cast yields null when the extra is missing or is not a TvPageType, which sends
        // resolveTabIndex to its login-based fallback.
        navigatePage = bundle?.getSerializable("INTENT_KEY_NAVIGATE_PAGE") as? TvPageType
        TvSessionManager.restoreAccounts()
    }

    fun postTab(index: Int) {
        uiState.postValue(MainContentModel(selectedIndex = index))
    }

    fun selectExploreTab() {
        postTab(1)
    }

    fun refreshTabs() {
        val loggedIn = TvAccountManager.isLoggedIn()
        val titles = tabTitles.map { TopMenuItemModel(it) }
        // Logged-out users get a placeholder first tab instead of their own courses; the explore
        // tab is present in both lists.
        val fragments = if (loggedIn) courseFragments else emptyFragments
        val tabIndex = resolveTabIndex(this, loggedIn)
        uiState.postValue(MainContentModel(titles, fragments, tabIndex))
        // Cleared after use so that a later refresh, such as one started by a login change, does
        // not apply the requested page again.
        navigatePage = null
    }

    fun fetchPrimeStatus() {
        viewModelScope.launch {
            // Asks the remote a second time if the first call returns null; value is set directly
            // because viewModelScope runs on the main thread.
            primeStatus.value = TvAccountManager.isPrimeUserRemote() ?: TvAccountManager.isPrimeUserRemote()
        }
    }

    fun fetchBestRecord() {
        val loggedIn = TvAccountManager.isLoggedIn()
        // The login flag goes to the LiveData exposed as primeStatusLiveData, and stats are only
        // requested while logged in.
        isPrime.postValue(loggedIn)
        if (!loggedIn) return

        ServiceHub.trainingService.getBestRecord(ExerciseFilter.ALL.value)
            .enqueue(object : ApiCallback<DataCenterBestRecordEntity>() {
                override fun onErrorCode(code: Int) {
                    // Only code 100010 shows the token-expired toast, but every error code posts
                    // false and tracks a login with empty values.
                    if (code == 100010) {
                        ToastUtils.showResText(R.string.tv_dialog_token_expired)
                    }
                    primeStatusLiveData.postValue(false)
                    TvLoginTracker.trackLogin("", "")
                }

                override fun onSuccess(entity: DataCenterBestRecordEntity?) {
                    entity?.data?.let { statsDetail.postValue(it) }
                }
            })
    }

    inner class LoginStateObserver : TvAccountManager.AccountListener {
        override fun onAccountStateChanged(loggedIn: Boolean) {
            // Tabs and stats are rebuilt from the account manager's current state, then the
            // session manager restores accounts on login or clears them on logout.
            refreshTabs()
            fetchBestRecord()
            if (loggedIn) TvSessionManager.restoreAccounts()
            else TvSessionManager.clear()
        }
    }

    companion object {
        fun fromView(view: View): TvMainViewModel {
            return fromActivity(ActivityUtils.getActivity(view) as FragmentActivity)
        }

        fun fromActivity(activity: FragmentActivity): TvMainViewModel {
            // Scoped to the activity, so every view and fragment in one activity gets the same
            // instance.
            return ViewModelProviders.of(activity).get(TvMainViewModel::class.java)
        }

        // Tab 0 is "my course", tab 1 is "explore"; without a requested page, logged-out users start on explore
        private fun resolveTabIndex(viewModel: TvMainViewModel, loggedIn: Boolean): Int {
            // Example: MY_COURSE maps to 1 and returns 0; EXPLORE_COURSE maps to 2 and returns 1;
            // null or any other page returns 1 when logged out and 0 when logged in.
            val index = when (viewModel.navigatePage) {
                TvPageType.MY_COURSE -> 1
                TvPageType.EXPLORE_COURSE -> 2
                null -> -1
                else -> 0
            }
            return if (index != 1 && (index == 2 || !loggedIn)) 1 else 0
        }
    }
}
