/*
 * Presents the logout row. A tap opens a confirmation CommonDialog, and only its positive button
 * calls logout on the AccountSwitchViewModel and then shows a toast. The view model is obtained
 * through viewModelLazy, backed by the ViewModelStore of the activity found for this view.
 */
package app.account.item

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemLogoutView
import app.tv.login.AccountSwitchViewModel
import app.account.model.TvLogoutModel
import app.recycler.presenter.ItemPresenter
import app.ui.dialog.CommonDialog
import app.util3.viewModelLazy
import app.util4.ActivityUtils
import app.util4.ToastUtils

class TvLogoutPresenter(view: TvAccountSwitchItemLogoutView) :
    ItemPresenter<TvAccountSwitchItemLogoutView, TvLogoutModel>(view) {

  private val viewModel: AccountSwitchViewModel by viewModelLazy(
      view,
      AccountSwitchViewModel::class,
      ViewStoreProvider(view),
      null
  )

  override fun bind(model: TvLogoutModel) {}

  init {
    bindListener()
  }

  private fun bindListener() {
    view.setOnClickListener(::onLogoutClicked)
  }

  private fun onLogoutClicked(view: View) {
    CommonDialog.Builder(
        view.context,
        contentResId = 2131821610,
        positiveListener = {
          viewModel.logout()
          ToastUtils.showResText(2131821332)
        }
    ).show()
  }

  private class ViewStoreProvider(private val view: View) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
      // The unchecked cast throws if the activity found for the view is not a FragmentActivity.
      return (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }
  }
}
