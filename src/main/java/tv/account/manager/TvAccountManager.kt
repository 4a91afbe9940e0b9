/*
 * Keeps the TV app's current user and a stored multi-account list in step. Login paths write the
 * user's fields into userInfoDataProvider, copy them into the account list, then start background
 * requests for brief info, config and membership. Nearly every method matches list entries against
 * getCurrentUserId(), so that provider's userId must be written before the list is touched.
 * Switching copies a stored account back into the current-user fields, while logout and
 * clearLocalData remove the current entry, clear stored data and disconnect devices. Listeners are
 * held weakly, and each notification also pushes the current id and all account ids to
 * TvRemoteController.
 */
package tv.account.manager

import app.api.ApiCallback
import app.api.ServiceHub
import app.device.manager.ManagerProvider
import app.device.manager.kirin.TvKirinManager
import app.device.manager.kirin.TvRemoteController
import app.http.coroutines.connect
import app.http.coroutines.dataOrNull
import app.log.Logger
import app.net.headers.HeaderProvider
import app.prefs.provider.PreferenceProviders
import app.storage.FileUtils
import app.storage.StoragePaths
import app.util3.isNotEmpty
import app.util3.orFalse
import app.util4.AppResources
import app.util4.DelayUtils
import app.util4.TokenUtils
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.account.LoginParams
import com.gartetro.keep.data.model.account.OpenUserInfo
import com.gartetro.keep.data.model.androidtv.TvAccountEntity
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import com.gartetro.keep.data.model.config.ConfigEntity
import com.gartetro.keep.data.model.welcome.VendorLoginContent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.profile.manager.UserProfileManager
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale

/**
 * TV 云账号管理器
 */
object TvAccountManager : HeaderProvider {
    /**
     * Weak references let listeners that are otherwise unreachable be collected; cleared entries
     * are pruned in notifyAccountChanged. All access synchronizes on this list itself.
     */
    private val listeners: LinkedList<WeakReference<AccountListener>> = LinkedList()

    interface AccountListener {
        fun onAccountStateChanged(isLogin: Boolean)
    }

    /**
     * A null listener is ignored. Adding the same listener twice stores two entries, so it is
     * notified twice.
     */
    fun addListener(listener: AccountListener?) {
        if (listener == null) return
        synchronized(listeners) {
            listeners.add(WeakReference(listener))
        }
    }

    fun removeListener(listener: AccountListener) {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val ref = iterator.next()
                // Matches by identity, not equals, and removes every entry for this listener.
                // Cleared references are left for notifyAccountChanged to drop.
                if (ref.get() === listener) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 退出登录
     * 注销服务端状态，清除本账号所有登录相关数据
     */
    suspend fun logout() {
        // 1. 调用接口注销服务端状态
        connect {
            // The returned value is not checked, so the local clean-up below runs whatever the
            // server replies.
            ServiceHub.instance.accountService.logout(LoginParams())
        }

        // 2. 从多账号列表中移除当前用户
        val providers = PreferenceProviders.instance
        val multiAccountProvider = providers.tvMultiAccountDataProvider
        // This must run before userInfoDataProvider.clearAll below, because getCurrentUserId reads
        // that provider and would no longer match the entry afterwards.
        multiAccountProvider.accountList.removeAll {
            it.userId == getCurrentUserId()
        }
        multiAccountProvider.onInit()

        // 3. 清除与该账号相关的登录数据
        providers.tvDataProvider.clearAll()
        providers.tvLocalSettingDataProvider.clearAll()
        providers.userInfoDataProvider.clearAll()

        // 4. 释放 BLE 管理器
        ManagerProvider.getDeviceManager().disconnectAll()

        // 5. 通知监听器已退出登录
        notifyAccountChanged(isLogin = false)

        Logger.d("account", "logout: ${getCurrentUserId()}")
    }

    /**
     * 执行账号账户变更通知
     */
    fun notifyAccountChanged(isLogin: Boolean) {
        // Dead references are removed during the walk. Each live callback is handed to
        // DelayUtils.post instead of being invoked directly while the lock is held.
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next().get()
                if (listener == null) {
                    iterator.remove()
                } else {
                    DelayUtils.post { listener.onAccountStateChanged(isLogin) }
                }
            }
        }

        // Runs for both login and logout. After a logout it sends whatever id and list remain once
        // the providers are cleared.
        TvRemoteController.instance.dispatchUsers(getCurrentUserId(), getAccountIds())
    }

    /**
     * 保存账号信息到多账号列表，并移到列表首位
     */
    fun saveToMultiAccountList(userInfo: TvAccountEntity) {
        val multiAccountProvider = PreferenceProviders.instance.tvMultiAccountDataProvider
        val accountList = multiAccountProvider.accountList

        // Example: with the list [B, A, C], saving A gives index 1, so A moves to the front as [A,
        // B, C]. A new user D gets a blank entity inserted at index 0, which is then filled in.
        var account = accountList.firstOrNull { it.userId == userInfo.userId }
        if (account == null) {
            account = TvAccountEntity().apply {
                accountList.add(0, this)
            }
        } else {
            val index = accountList.indexOf(account)
            if (index > 0) {
                accountList.remove(account)
                accountList.add(0, account)
            }
        }
        // Token, gender, nickname, avatar, birthday and band MAC overwrite stored values only when
        // non-null. Height and weight are always copied, and the unfinished-registration flag is
        // always reset.
        with(account) {
            userId = userInfo.userId
            isRegisterUnFinish = false
            userInfo.authToken?.let { authToken = it }
            userInfo.gender?.let { gender = it }
            userInfo.nickname?.let { nickname = it }
            userInfo.avatar?.let { avatar = it }
            userInfo.birthday?.let { birthday = it }
            height = userInfo.height
            weight = userInfo.weight
            userInfo.bandMacAddress?.let { bandMacAddress = it }
        }
        multiAccountProvider.onInit()
        Logger.d("account", "save2MultiAccountList : ${account.userId}")
    }

    /**
     * 开启或关闭 Kirin 会话
     */
    private fun toggleTvSession(oldVal: Boolean, newVal: Boolean) {
        // An unchanged value returns early, so a session that is already running is not restarted.
        if (oldVal == newVal) return
        if (newVal) {
            TvKirinManager.start()
        } else {
            TvKirinManager.stop()
        }
    }

    fun saveVendorLoginInfo(loginContent: VendorLoginContent) {
        // Passes true as isFullPermission, which saveLoginInfo stores as isRegisterUnFinish.
        saveLoginInfo(loginContent.gender, loginContent.token, loginContent.username, loginContent.avatar, true)
    }

    /**
     * 保存登录信息到本地存储
     */
    fun saveLoginInfo(
        gender: String?,
        authToken: String?,
        userName: String?,
        avatar: String?,
        isFullPermission: Boolean
    ) {
        // The user id is derived from the token by TokenUtils rather than taken from the caller.
        val userId = TokenUtils.extractUserId(authToken)
        PreferenceProviders.instance.userInfoDataProvider.apply {
            this.userId = userId
            this.authToken = authToken
            this.gender = gender
            this.nickname = userName
            this.avatar = avatar
            this.isRegisterUnFinish = isFullPermission
            onInit()
        }

        // Runs after the fields above are stored, because fetchUserInfo reads userId and
        // updateMultiAccountInfo matches on it. The two fetches are enqueued requests; the list
        // update between them runs immediately.
        fetchUserInfo()
        updateMultiAccountInfo()
        fetchConfigEntity()
    }

    /**
     * 获取Config配置
     */
    private fun fetchConfigEntity() {
        ServiceHub.instance.userService.getConfig(true)
            .enqueue(object : ApiCallback<ConfigEntity>(false) {
                // Replaces the stored config with the result even when the result is null.
                override fun onSuccess(result: ConfigEntity?) {
                    Logger.d("updateUsername", "ConfigEntity->${result?.data?.calorieCoefficient}")
                    PreferenceProviders.instance.configProvider.apply {
                        config = result
                        onInit()
                    }
                }
            })
    }

    private fun updateMultiAccountInfo() {
        val multiAccountProvider = PreferenceProviders.instance.tvMultiAccountDataProvider
        val listEntity = multiAccountProvider.accountList
        // A missing entry is appended at the end of the list, unlike saveToMultiAccountList, which
        // inserts at the front. Every field is then copied unconditionally, nulls included.
        // videoGender comes from the local-settings gender.
        val currentAccount = listEntity.find { account ->
            account.userId == getCurrentUserId()
        } ?: TvAccountEntity().also {
            listEntity.add(it)
        }
        PreferenceProviders.instance.userInfoDataProvider.apply {
            currentAccount.userId = this.userId
            currentAccount.authToken = this.authToken
            currentAccount.gender = this.gender
            currentAccount.videoGender = PreferenceProviders.instance.tvLocalSettingDataProvider.gender
            currentAccount.nickname = this.nickname
            currentAccount.avatar = this.avatar
            currentAccount.isRegisterUnFinish = this.isRegisterUnFinish
            currentAccount.primeStatus = this.memberStatus
        }
        multiAccountProvider.onInit()

        Logger.d("account", "update multi account info: ${currentAccount.userId} ${currentAccount.nickname}, total count: ${listEntity.size}")
    }

    /**
     * Returns an empty string when no user is stored.
     */
    fun getCurrentUserId(): String = PreferenceProviders.instance.userInfoDataProvider.userId.orEmpty()

    /**
     * 获取 TV 云账号列表
     */
    fun getAccountList(): List<TvAccountEntity> {
            val multiAccountProvider =
                PreferenceProviders.instance.tvMultiAccountDataProvider
            // Seeds the list from the current user when logged in but the list is empty. The
            // filter then hides any entry whose userId is empty.
            if (isLoggedIn() && multiAccountProvider.accountList.isEmpty()) {
                updateMultiAccountInfo()
            }
            return multiAccountProvider.accountList.filter {
                isNotEmpty(it.userId)
            }
        }

    /**
     * 获取 TV 云账号ID列表
     */
    fun getAccountIds(): List<String> = getAccountList().mapNotNull { it.userId }

    /**
     * 更新指定账号的认证 Token
     */
    fun updateAccountToken(oldUserId: String, token: String) {
        val multiAccountProvider =
            PreferenceProviders.instance.tvMultiAccountDataProvider
        // An unknown oldUserId changes nothing, but onInit still runs. Otherwise the entry's
        // userId is re-derived from the new token, so it may be re-keyed.
        val account = multiAccountProvider.accountList.firstOrNull {
            it.userId == oldUserId
        }
        account?.apply {
            authToken = token
            userId = TokenUtils.extractUserId(token)
        }
        multiAccountProvider.onInit()
    }

    /**
     * 当前账号 Token
     */
    fun getStoredAccountName(): String = PreferenceProviders.instance.userInfoDataProvider.authToken.orEmpty()

    fun getLoginStatusText(status: Int? = null): String? {
        // A null argument falls back to the stored memberStatus. Example: 1 gives "valid", 3 gives
        // "expired", and 2 gives null.
        return when (status ?: PreferenceProviders.instance.userInfoDataProvider.memberStatus) {
            0 -> "none"
            1 -> "valid"
            3 -> "expired"
            else -> null
        }
    }

    fun isPrimeStatus(status: Int?): Boolean {
        // Only status 1 counts as prime; null and every other value give false.
        return status != null && status == 1
    }

    fun setAccountLevel(memberStatus: Int) {
        PreferenceProviders.instance.userInfoDataProvider.apply {
            this.memberStatus = memberStatus
            onInit()
        }
        // The list entry, and its onInit, are updated only when the current user has an entry.
        PreferenceProviders.instance.tvMultiAccountDataProvider.apply {
            accountList.find {
                it.userId == getCurrentUserId()
            }?.let {
                it.primeStatus = memberStatus
                onInit()
            }
        }
    }

    fun setRegionCode(regionCode: String?) {
        // A null code becomes empty. The lowercased value is stored as the local-settings gender,
        // which updateMultiAccountInfo below copies into videoGender.
        val gender = regionCode.orEmpty().lowercase(Locale.CHINA)
        PreferenceProviders.instance.tvLocalSettingDataProvider.apply {
            this.gender = gender
            onInit()
        }
        PreferenceProviders.instance.userInfoDataProvider.apply {
            isRegisterUnFinish = false
            onInit()
        }
        updateMultiAccountInfo()
        notifyAccountChanged(true)
    }

    /**
     * 账号已登录状态
     */
    fun isLoggedIn(): Boolean =
        isNotEmpty(PreferenceProviders.instance.userInfoDataProvider.userId)

    /**
     * 是否开通Prime
     */
    fun isPrimeUser(): Boolean =
        isPrimeStatus(PreferenceProviders.instance.userInfoDataProvider.memberStatus)

    suspend fun isPrimeUserRemote(): Boolean? {
        // Returns null when the request yields no data. Otherwise a null status becomes 0 and is
        // stored through setAccountLevel before the prime check. Example: status 3 is stored as 3
        // and returns false.
        val result = connect {
            ServiceHub.instance.recordService.fetchMemberAuth()
        }?.dataOrNull()
        return result?.let {
            val status = toIntOrZero(it.status)
            setAccountLevel(status)
            isPrimeStatus(status)
        }
    }

    fun updatePrimeStatus() {
        // Shows a toast for true or null only; a false result shows nothing.
        GlobalScope.launch {
            val status = isPrimeUserRemote()
            if (status == true) {
                ToastUtils.showText(AppResources.getString(R.string.tv_remote_prime_valid))
            } else if (status == null) { // 接口错误
                ToastUtils.showText(AppResources.getString(R.string.tv_remote_prime_unknown))
            }
        }
    }

    suspend fun updateKirinStatus() {
        val result = connect {
            ServiceHub.instance.recordService.fetchUserConfig()
        }?.dataOrNull()
        // Without data nothing changes. A missing commons block or flag counts as false, and the
        // Kirin session is toggled only when the value actually differs.
        result?.let {
            Logger.i("updateKirinStatus", "updateKirinStatus->${result.commons?.tvKirinEnabled}")
            val userInfoProvider =
                PreferenceProviders.instance.userInfoDataProvider
            val oldVal = userInfoProvider.isKirinEnabled
            val newVal = result.commons?.tvKirinEnabled.orFalse()
            userInfoProvider.isKirinEnabled = newVal
            toggleTvSession(oldVal, newVal)
            userInfoProvider.onInit()
        }
    }

    /**
     * 当前账号是否未完成注册
     */
    fun isPrimeEnabled(): Boolean = PreferenceProviders.instance.userInfoDataProvider.isRegisterUnFinish

    fun loginWithCredentials(
        gender: String?,
        authToken: String?,
        userName: String?,
        avatar: String?
    ) {
        // setRegionCode then resets the registration flag to false and notifies listeners. The
        // prime refresh runs in the background afterwards, so listeners can first see the
        // previously stored status.
        saveLoginInfo(gender, authToken, userName, avatar, false)
        setRegionCode(gender)
        GlobalScope.launch { refreshPrimeStatus() }
    }

    fun loginWithQrCode(qrCodeEntity: TvQRLoginEntity) {
        loginWithCredentials(qrCodeEntity.gender, qrCodeEntity.token, qrCodeEntity.username, qrCodeEntity.avatar)
    }

    fun loginWithVendor(loginContent: VendorLoginContent) {
        loginWithCredentials(loginContent.gender, loginContent.token, loginContent.username, loginContent.avatar)
    }

    fun switchAccount(targetUserId: String) {
        // Returns early when the target is already current or is not in the list.
        if (targetUserId == getCurrentUserId()) return
        val listEntity = PreferenceProviders.instance.tvMultiAccountDataProvider.accountList
        val targetAccount = listEntity.firstOrNull { it.userId == targetUserId } ?: return

        PreferenceProviders.instance.userInfoDataProvider.apply {
            // Clearing first stops fields not copied below from carrying over from the previous
            // user. A null primeStatus becomes 0.
            clearAll()
            userId = targetAccount.userId
            authToken = targetAccount.authToken
            gender = targetAccount.gender
            nickname = targetAccount.nickname
            avatar = targetAccount.avatar
            isRegisterUnFinish = targetAccount.isRegisterUnFinish
            memberStatus = toIntOrZero(targetAccount.primeStatus)
            onInit()
        }
        PreferenceProviders.instance.tvLocalSettingDataProvider.apply {
            gender = targetAccount.videoGender
            onInit()
        }
        GlobalScope.launch { refreshPrimeStatus() }
        // Listeners are notified before the background prime refresh has finished.
        notifyAccountChanged(isLogin = true)
        Logger.d("account", "switch account, userId: $targetUserId")
    }

    private suspend fun refreshPrimeStatus() {
        isPrimeUserRemote()
    }

    private fun toIntOrZero(value: Int?): Int = value ?: 0

    /**
     * 清空该账号所有本地数据
     */
    fun clearLocalData() {
        val providers = PreferenceProviders.instance
        val multiAccountProvider = providers.tvMultiAccountDataProvider
        // Unlike logout, this makes no server call. It clears sharedPreferenceProvider instead of
        // the three providers and also deletes every file under appFilesDir.
        multiAccountProvider.accountList.removeAll {
            it.userId == getCurrentUserId()
        }
        multiAccountProvider.onInit()
        providers.sharedPreferenceProvider.clearAll()

        ManagerProvider.getDeviceManager().disconnectAll()
        notifyAccountChanged(isLogin = false)

        FileUtils.deleteAllFiles(File(StoragePaths.appFilesDir))
    }

    fun fetchUserInfo() {
        // The userId is read when the request starts. The reply is applied only when it carries a
        // username, which updates the stored nickname, the list entry and UserProfileManager.
        val userId = PreferenceProviders.instance.userInfoDataProvider.userId
        ServiceHub.instance.accountService.getUserBriefInfo(userId)
            .enqueue(object : ApiCallback<OpenUserInfo>() {
                override fun onSuccess(result: OpenUserInfo?) {
                    result?.data?.apply {
                        username?.let { name ->
                            PreferenceProviders.instance.userInfoDataProvider.apply {
                                nickname = name
                                onInit()
                            }
                            updateMultiAccountInfo()
                            UserProfileManager.updateNickname(userId, name)
                        }
                    }
                }
            })
    }

    /**
     * The header name is the current user id, which is empty when no user is stored.
     */
    override fun getName(): String = getCurrentUserId()

    override fun resolveName(userId: String): String {
        val account = PreferenceProviders.instance.tvMultiAccountDataProvider.accountList
            .find { it.userId == userId }
        // Uses the matching stored account's token. With no entry, or a null token, it falls back
        // to the current user's token.
        return account?.authToken ?: getStoredAccountName()
    }
}
