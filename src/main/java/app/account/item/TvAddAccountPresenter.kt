/*
 * Presents the add-account row: tapping the view launches TvLoginActivity through its launcher
 * with the view's context, and bind does nothing.
 */
package app.account.item

import android.view.View
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemAddView
import app.account.model.TvAccountModel
import app.recycler.presenter.ItemPresenter

class TvAddAccountPresenter(view: TvAccountSwitchItemAddView) :
    ItemPresenter<TvAccountSwitchItemAddView, TvAccountModel>(view) {
  override fun bind(model: TvAccountModel) {}

  /**
   * The listener is attached once at construction, because bind has no model data to apply.
   */
  init {
    bindClick()

  }

  private fun bindClick() {
    view.setOnClickListener(::onAddClicked)
  }


  private fun onAddClicked(view: View) {
    TvLoginActivity.launcher.launch(this.view.context)

  }
}
