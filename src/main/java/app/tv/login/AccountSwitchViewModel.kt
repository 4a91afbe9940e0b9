package app.tv.login

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.account.model.TvAccountInfoModel
import app.account.model.TvAccountModel
import app.account.model.TvLogoutModel
import com.gartetro.keep.data.model.BaseModel
import d.n.t_2
import kotlinx.coroutines.launch
import tv.account.manager.TvAccountManager

class AccountSwitchViewModel : ViewModel() {

    private val accounts = t_2<List<BaseModel>>()
    private val switched = t_2<Boolean>()

    val switchedFlag: t_2<Boolean>
        get() = switched

    val accountList: t_2<List<BaseModel>>
        get() = accounts

    private val listener = AccountChangeListener()

    /**
     * The listener is added here and removed in onCleared, so the manager stops calling a cleared
     * model.
     */
    init {
        TvAccountManager.addListener(listener)
    }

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
        val infoList = TvAccountManager.accountList.map { TvAccountInfoModel(it) }
        // The add-account entry shows only while fewer than 5 accounts exist. The list order is
        // add entry, then accounts, then logout.
        if (infoList.size < 5) {
            list.add(TvAccountModel())
        }
        list.addAll(infoList)
        if (TvAccountManager.isLoggedIn) {
            list.add(TvLogoutModel())
        }
        accounts.h(list)
    }

    companion object Factory {
        /**
         * Scoped to the activity, so every fragment of one activity shares this instance.
         */
        fun getInstance(activity: FragmentActivity): AccountSwitchViewModel {
            return ViewModelProviders.of(activity).get(AccountSwitchViewModel::class.java)
        }
    }

    inner class AccountChangeListener : TvAccountManager.AccountListener {
        /**
         * Any change, login or logout, raises the flag; loggedIn is not read.
         */
        override fun onAccountStateChanged(loggedIn: Boolean) {
            switchedFlag.h(true)
        }
    }
}
