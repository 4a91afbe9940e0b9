/*
 * Drives the logged-in part of the TV settings screen. It covers the user avatar, name and prime
 * badge, the workout totals, and the data center, switch account and close account entries.
 * Construction wires all clicks and focus, applies the prime styling once, and binds an embedded
 * MoreSettingsPresenter on the same view. Later bind calls apply only the non-null fields of a
 * NormalSettingsState. The close account dialog works with TvSettingViewModel: showing it starts
 * the account status fetch, and dismissing it cancels the fetch and timeout jobs.
 */
package app.tv.settings.presenter

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources
import app.util4.FormatUtils
import app.util4.lazyNone as fastLazy
import app.util3.selectAndFocus
import app.util3.setVisible
import tv.account.manager.TvAccountManager
import app.account.bind.AccountBindDialog
import app.tv.settings.model.NormalSettingsState
import app.diagnose.TvSettingTracker
import app.diagnose.bindUserAvatar
import app.tv.settings.viewmodel.TvSettingViewModel
import app.client.tv.common.widget.focus.SelectionGroup
import app.client.tv.common.widget.focus.SelectionHelper
import app.prefs.provider.PreferenceProviders
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvAccountSwitchActivity
import com.gartetro.androidtv.business.datacenter.activity.TvDataCenterActivity
import com.gartetro.androidtv.business.settings.mvp.view.TvSettingsNormalView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.person.StatsDetailContent

class NormalSettingsPresenter(
    view: TvSettingsNormalView,
    private val settingViewModel: TvSettingViewModel
) : ItemPresenter<TvSettingsNormalView, NormalSettingsState>(view) {

    private val viewGroup = SelectionGroup()

    private val moreSettingsPresenter by fastLazy { MoreSettingsPresenter(view) }
    /**
     * The last dialog opened. It is replaced on each close account click and dismissed when a
     * state with showAvatar arrives.
     */
    private var logoutDialog: AccountBindDialog? = null

    init {
        initViews()
        moreSettingsPresenter.bind(BaseModel())
    }

    /**
     * Only loggedIn uses its value; for showPrime and showAvatar, presence alone is the trigger.
     * NormalSettingsState(showPrime = false) still re-reads prime status, and showAvatar = false
     * still dismisses the dialog.
     */
    override fun bind(model: NormalSettingsState) {
        model.loggedIn?.let { setContainerVisible(it) }
        model.statsContent?.let { bindStats(it) }
        model.showPrime?.let { refreshUserInfo() }
        model.showAvatar?.let { logoutDialog?.dismiss() }
    }

    private fun setContainerVisible(visible: Boolean) {
        // true shows the block and focuses the info container; false only hides it.
        view.setVisible(visible)
        if (visible) {
            view.findViewById<ConstraintLayout>(R.id.containerInfo).selectAndFocus()
        }
    }

    private fun bindStats(stats: StatsDetailContent) {
        // The stats come from the model, but the nickname is read from preferences, so it shows
        // the stored user at the time of the bind.
        bindUserAvatar(view.findViewById<KeepUserAvatarView>(R.id.imgAvatar))
        view.findViewById<TextView>(R.id.textUsername)
            .text = PreferenceProviders.instance.userInfoDataProvider.nickname
        view.findViewById<TvKeepFontTextView>(R.id.textMinute)
            .text = FormatUtils.formatThousands(stats.minutesDuration)
        view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
            .text = FormatUtils.formatThousands(stats.calorie)
        view.findViewById<TvKeepFontTextView>(R.id.textDay)
            .text = FormatUtils.formatThousands(stats.days)
    }

    private fun bindAccountActions() {
        bindSwitchAccount()
    }

    private fun bindSwitchAccount() {
        val switchAccount = view.findViewById<TextView>(R.id.textSwitchAccount)
        switchAccount.text = AppResources.getString(R.string.account_login_switch_account)
        switchAccount.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppResources.getDrawable(R.drawable.icon_setting_change),
            null,
            null
        )
        switchAccount.setOnClickListener { onSwitchAccountClick(it) }
    }

    /**
     * The parameter shadows the view property, so this.view supplies the context. The click is
     * tracked as 'logout'.
     */
    private fun onSwitchAccountClick(view: View) {
        TvAccountSwitchActivity.launch(this.view.context)
        TvSettingTracker.trackItemClick("logout")
    }

    private fun onDataCenterClick(view: View) {
        TvDataCenterActivity.start(this.view.context)
        TvSettingTracker.trackItemClick("data")
    }

    /**
     * Here the clicked view supplies the dialog's context, unlike the other handlers.
     */
    private fun onCloseAccountClick(view: View) {
        logoutDialog = AccountBindDialog(view.context)
        logoutDialog?.setOnShowListener { onDialogShow(it) }
        logoutDialog?.setOnDismissListener { onDialogDismiss(it) }
        logoutDialog?.show()
    }

    private fun onDialogShow(dialog: DialogInterface) {
        settingViewModel.fetchUserAccountStatus()
    }

    /**
     * Both jobs are cancelled, so the status check stops once the dialog is gone. This holds
     * whether the user closed it or a bind with showAvatar did.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        settingViewModel.cancelFetchJob()
        settingViewModel.cancelTimeoutJob()
    }

    private fun refreshUserInfo() {
        // Prime users get the avatar's outer ring, a gold name and the prime badge. Other users
        // get white text and no badge.
        val isPrime = TvAccountManager.isPrimeUser()
        view.findViewById<KeepUserAvatarView>(R.id.imgAvatar).setShowOuterRing(isPrime)
        view.findViewById<TextView>(R.id.textUsername)
            .setTextColor(if (isPrime) AppResources.getColor(R.color.dark_gold_2) else Color.WHITE)

        val imgPrime = view.findViewById<AppCompatImageView>(R.id.imgPrime)
        imgPrime.setVisible(isPrime)
    }

    private fun initViews() {
        val items = arrayOf(
            view.findViewById<ConstraintLayout>(R.id.containerInfo),
            view.findViewById<TextView>(R.id.textSwitchAccount),
            view.findViewById<TextView>(R.id.textCloseAccount)
        )
        SelectionHelper.bind(viewGroup, listOf(*items))

        view.findViewById<ConstraintLayout>(R.id.containerInfo).setOnClickListener {
            onDataCenterClick(it)
        }
        view.findViewById<TextView>(R.id.textCloseAccount).setOnClickListener {
            onCloseAccountClick(it)
        }
        bindAccountActions()
        // Prime styling is applied once here. Later changes need a state with showPrime set.
        refreshUserInfo()
    }
}
