/*
 * Fills one account row from a TvAccountInfoModel and handles taps on it. bind loads the avatar,
 * colors the nickname by prime status and toggles the prime badge. It shows the current-account
 * label only when the entry's userId equals TvAccountManager's current user id. Tapping that same
 * account only shows a toast. Any other account is switched to through TvAccountManager, after
 * which a toast is shown and the login is tracked.
 */
package app.account.item

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemEntityView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import tv.account.manager.TvAccountManager
import app.account.model.TvAccountInfoModel
import tv.login.track.TvLoginTracker
import app.recycler.presenter.ItemPresenter
import app.util3.setVisible
import app.util4.AppResources
import app.util4.ToastUtils

class TvAccountSwitchEntityPresenter(view: TvAccountSwitchItemEntityView) :
    ItemPresenter<TvAccountSwitchItemEntityView, TvAccountInfoModel>(view) {
  override fun bind(model: TvAccountInfoModel) {
    view.findViewById<KeepUserAvatarView>(R.id.imgAvatar).loadAvatar(model.accountEntity.avatar)
    val isPrime = TvAccountManager.isPrimeStatus(model.accountEntity.primeStatus)
    view.findViewById<TextView>(R.id.textUsername).apply {
      setTextColor(AppResources.getColor(if (isPrime) 2131100088 else 2131100118))
      text = model.accountEntity.nickname
    }
    view.findViewById<AppCompatImageView>(R.id.imgPrime).setVisible(isPrime)
    view.findViewById<TextView>(R.id.textCurrentAccount)
        .setVisible(model.accountEntity.userId == TvAccountManager.getCurrentUserId())
    // The listener is replaced on every bind, so a recycled row always acts on its latest model.
    view.setOnClickListener { onItemClicked(model, it) }
  }

  private fun onItemClicked(model: TvAccountInfoModel, view: View) {
    model.accountEntity.let {
      if (it.userId == TvAccountManager.getCurrentUserId()) {
        ToastUtils.showResText(2131821326)
        return
      }
      // A null userId is passed on as an empty string, both here and to the tracker.
      TvAccountManager.switchAccount(it.userId ?: "")
      ToastUtils.showResText(2131821302)

      TvLoginTracker.trackLogin(it.userId ?: "")
    }
  }
}
