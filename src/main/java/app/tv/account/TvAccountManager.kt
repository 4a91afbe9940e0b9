/*
 * Keeps up to two TV accounts in memory, the logged-in one and a second one added by QR login, and
 * sends each update to the account whose userId matches. restoreAccounts rebuilds both accounts
 * from stored preferences, and onQrLoginSuccess creates one from a QR result. The update methods
 * change the matching entity and write it through to LoginAccountManager, ObvetorPrefs or the
 * user-info provider. Every update checks the logged-in account first, so when both accounts share
 * a userId only the logged-in one changes. buildAccountItems turns the accounts into UserProfile
 * lists, and the state lives in plain vars on a singleton shared by all callers.
 */
package app.tv.account

import android.text.TextUtils
import app.heartrate.device.UserProfile
import app.obvetor.ble.ObvetorPrefs
import app.prefs.provider.PreferenceProviders
import app.util.AgeCalculator
import app.util4.DateUtils
import app.util4.TokenUtils
import com.gartetro.keep.data.model.androidtv.TvAccountEntity
import com.gartetro.keep.data.model.androidtv.TvQRLoginEntity
import com.gartetro.keep.data.model.home.HomeUserDataContent
import tv.account.manager.TvAccountManager as LoginAccountManager

object TvAccountManager {

    /**
     * The primary account; it stays null until restoreAccounts runs while logged in, or
     * onQrLoginSuccess runs with setQrAsCurrent set to true.
     */
    private var loggedInAccount: TvAccountEntity? = null

    /**
     * The second account, taken from a QR login or from the stored multi-account list; null when
     * there is none.
     */
    private var qrAccount: TvAccountEntity? = null

    /**
     * Only buildAccountItems reads this; when it is false, the QR account is left out of the list
     * even if one is held.
     */
    private var qrEnabled: Boolean = true

    fun getLoggedInAccount(): TvAccountEntity? {
        return loggedInAccount
    }

    fun getQrAccount(): TvAccountEntity? {
        return qrAccount
    }

    fun setQrEnabled(enabled: Boolean) {
        qrEnabled = enabled
    }

    /**
     * Only the in-memory copies are dropped; stored tokens, preferences and the multi-account list
     * are kept, so restoreAccounts can rebuild the accounts later.
     */
    fun clear() {
        loggedInAccount = null
        qrAccount = null
    }

    fun updateToken(userId: String, token: String) {
        // The token is stored under the old userId first; the in-memory account is then matched on
        // that old id and given the id extracted from the new token, so later calls must pass the
        // new id.
        LoginAccountManager.updateAccountToken(userId, token)
        if (userId == loggedInAccount?.userId) {
            loggedInAccount?.userId = TokenUtils.extractUserId(token)
            loggedInAccount?.authToken = token
        } else if (userId == qrAccount?.userId) {
            qrAccount?.userId = TokenUtils.extractUserId(token)
            qrAccount?.authToken = token
        }
    }

    /**
     * A match on the logged-in account writes the MAC to the Obvetor device settings. A match on
     * the QR account stores it in the multi-account list. Unknown userIds are ignored.
     */
    fun updateMacAddress(userId: String, macAddress: String) {
        if (userId == loggedInAccount?.userId) {
            loggedInAccount?.bandMacAddress = macAddress
            ObvetorPrefs.Settings.deviceMac = macAddress
        } else if (userId == qrAccount?.userId) {
            qrAccount?.bandMacAddress = macAddress
            qrAccount?.let { LoginAccountManager.saveToMultiAccountList(it) }
        }
    }

    fun updateUsername(userId: String, username: String) {
        if (userId == loggedInAccount?.userId) {
            loggedInAccount?.nickname = username
        } else if (userId == qrAccount?.userId) {
            qrAccount?.nickname = username
        }
    }

    /**
     * The logged-in path copies the whole profile into userInfoDataProvider, while the QR path
     * keeps only birthday, height and weight and saves them to the multi-account list.
     */
    fun updateUserData(userId: String, data: HomeUserDataContent) {
        if (userId == loggedInAccount?.userId) {
            loggedInAccount?.birthday = data.birthday
            loggedInAccount?.height = data.height
            loggedInAccount?.weight = data.weight
            val provider = PreferenceProviders.userInfoDataProvider
            provider.height = data.height
            provider.weight = data.weight
            provider.stride = data.strideCoefficient
            provider.nickname = data.username
            provider.userId = data._id
            provider.gender = data.gender
            provider.setAvatar(data.avatar)
            provider.accountType = data.accountType
            provider.setAllPermissions(data.permissions)
            provider.setBirthday(DateUtils.formatDate(data.birthday))
            provider.verifiedIconResourceId = data.verifiedIconResourceId
            provider.setVerifiedIconResourceIdWithSide(data.verifiedIconResourceIdWithSide)
            provider.memberStatus = data.memberStatus
            provider.membershipSchema = data.membershipSchema
            provider.isRunningNewUser = data.isRunningNewUser
            // City, masked phone and resting heart rate are written only when present, so an empty
            // string or a zero rate leaves the stored value in place.
            if (!TextUtils.isEmpty(data.citycode)) {
                provider.setCity(data.citycode)
            }
            if (!TextUtils.isEmpty(data.getMaskedMobile())) {
                provider.setMaskPhone(data.getMaskedMobile())
            }
            if (data.getRestingHeartRate() > 0) {
                provider.setRestingHeartRate(data.getRestingHeartRate())
            }
            // Called after all setters so that the provider's onInit sees the finished profile.
            provider.onInit()
        } else if (userId == qrAccount?.userId) {
            qrAccount?.birthday = data.birthday
            qrAccount?.height = data.height
            qrAccount?.weight = data.weight
            qrAccount?.let { LoginAccountManager.saveToMultiAccountList(it) }
        }
    }

    fun isCurrentToken(token: String): Boolean {
        val userId = TokenUtils.extractUserId(token)
        return userId == loggedInAccount?.userId || userId == qrAccount?.userId
    }

    /**
     * With setQrAsCurrent true, the QR login becomes the logged-in account and qrAccount is left
     * as it was; with false, it becomes the second account and is persisted. Neither path sets
     * birthday, height, weight or MAC.
     */
    fun onQrLoginSuccess(setQrAsCurrent: Boolean, qrEntity: TvQRLoginEntity) {
        if (setQrAsCurrent) {
            LoginAccountManager.loginWithQrCode(qrEntity)
            val account = TvAccountEntity()
            account.userId = TokenUtils.extractUserId(qrEntity.token)
            account.authToken = qrEntity.token
            account.gender = qrEntity.gender
            account.nickname = qrEntity.username
            account.avatar = qrEntity.avatar
            loggedInAccount = account
        } else {
            val account = TvAccountEntity()
            account.userId = TokenUtils.extractUserId(qrEntity.token)
            account.authToken = qrEntity.token
            account.gender = qrEntity.gender
            account.avatar = qrEntity.avatar
            account.nickname = qrEntity.username
            qrAccount = account
            LoginAccountManager.saveToMultiAccountList(account)
        }
    }

    fun restoreAccounts() {
        // Nothing changes when not logged in; the fields keep whatever they held before.
        if (LoginAccountManager.isLoggedIn()) {
            val account = TvAccountEntity()
            val userInfo = PreferenceProviders.userInfoDataProvider
            account.userId = userInfo.userId
            account.authToken = userInfo.authToken
            account.gender = userInfo.gender
            account.nickname = userInfo.nickname
            account.avatar = userInfo.avatar
            account.birthday = userInfo.birthday
            account.height = userInfo.height
            account.weight = userInfo.weight
            // The MAC is read from the device settings, the same place updateMacAddress writes to
            // for the logged-in account.
            account.bandMacAddress = ObvetorPrefs.Settings.deviceMac
            loggedInAccount = account
            val multiAccountList = PreferenceProviders.tvMultiAccountDataProvider.accountList
            // The second account is the first stored one that differs from the logged-in user.
            qrAccount = multiAccountList.firstOrNull {
                !it.userId.isNullOrEmpty() && it.userId != userInfo.userId
            }
        }
    }

    fun syncQrAccount() {
        val account = qrAccount ?: return
        // Logs in with the QR account's credentials and points the device MAC at its band, using
        // an empty string when it has none; the two in-memory fields are not swapped.
        LoginAccountManager.loginWithCredentials(account.gender, account.authToken, account.nickname, account.avatar)
        ObvetorPrefs.Settings.deviceMac = account.bandMacAddress ?: ""
    }

    /**
     * The logged-in account comes first and the QR account second, giving an empty list when both
     * are null. Age is derived from birthday, and gender "M" maps to true while any other value
     * maps to false. With includeAll or qrEnabled false, the list has at most one item.
     */
    fun buildAccountItems(includeAll: Boolean = true): List<UserProfile> {
        val items = mutableListOf<UserProfile>()
        loggedInAccount?.let { account ->
            items.add(
                UserProfile(
                    account.userId ?: "",
                    account.bandMacAddress,
                    AgeCalculator.calculateAge(account.birthday),
                    account.gender == "M",
                    account.avatar ?: "",
                    account.height,
                    account.weight
                )
            )
        }
        if (includeAll && qrEnabled) {
            val qr = this.qrAccount
            if (qr != null) {
                items.add(
                    UserProfile(
                        qr.userId ?: "",
                        qr.bandMacAddress,
                        AgeCalculator.calculateAge(qr.birthday),
                        qr.gender == "M",
                        qr.avatar ?: "",
                        qr.height,
                        qr.weight
                    )
                )
            }
        }
        return items
    }
}
