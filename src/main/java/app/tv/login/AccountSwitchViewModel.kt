/*
 * Exposes the TV account switcher's state as LiveData. loadAccounts builds the list of entries,
 * and logout runs the account manager's logout in viewModelScope. A listener registered with
 * TvAccountManager for the view model's lifetime sets switchedFlag on each account state change.
 */
package app.tv.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.account.model.TvAccountInfoModel
import app.account.model.TvAccountModel
import app.account.model.TvLogoutModel
import com.gartetro.keep.data.model.BaseModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager

class AccountSwitchViewModel : ViewModel() {

    private val accounts = MutableLiveData<List<BaseModel>>()
    private val switched = MutableLiveData<Boolean>()

    val switchedFlag: MutableLiveData<Boolean>
        get() = switched

    val accountList: MutableLiveData<List<BaseModel>>
        get() = accounts

    private val listener = AccountChangeListener()

    init {
        TvAccountManager.addListener(listener)
    }

    /**
     * Unregisters the listener added in init so the manager stops calling into this cleared
     * instance.
     */
    override fun onCleared() {
        TvAccountManager.removeListener(listener)
    }

    fun logout() {
        viewModelScope.launch {
            TvAccountManager.logout()
        }
    }

    fun loadAccounts() {
        val list = mutableListOf<BaseModel>()
        val infoList = TvAccountManager.getAccountList().map { TvAccountInfoModel(it) }
        // TvAccountModel leads only while fewer than five accounts exist; e.g. three accounts
        // while logged in give TvAccountModel, three account entries, TvLogoutModel.
        if (infoList.size < 5) {
            list.add(TvAccountModel())
        }
        list.addAll(infoList)
        if (TvAccountManager.isLoggedIn()) {
            list.add(TvLogoutModel())
        }
        accounts.value = list
    }

    companion object Factory {
        fun of(activity: FragmentActivity): AccountSwitchViewModel {
            return ViewModelProviders.of(activity).get(AccountSwitchViewModel::class.java)
        }
    }

    inner class AccountChangeListener : TvAccountManager.AccountListener {
        override fun onAccountStateChanged(loggedIn: Boolean) {
            // Posts true for every change, whether logged in or out; nothing here resets it.
            switchedFlag.value = true
        }
    }
}
