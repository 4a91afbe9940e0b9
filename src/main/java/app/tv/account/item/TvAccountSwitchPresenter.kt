/*
 * Registers three kinds of rows for an account-switch list. For each model class it hands
 * registerModel a function that inflates the item view and a function that wraps that view in its
 * presenter. The companion's private factories keep the lambdas short and pair each view type with
 * exactly one presenter type.
 */
package app.tv.account.item

import android.view.ViewGroup
import app.account.item.TvAccountSwitchEntityPresenter
import app.account.item.TvAddAccountPresenter
import app.account.item.TvLogoutPresenter
import app.account.model.TvAccountInfoModel
import app.account.model.TvAccountModel
import app.account.model.TvLogoutModel
import app.recycler.adapter.BaseItemAdapter
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemAddView
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemEntityView
import com.gartetro.androidtv.business.account.mvp.item.view.TvAccountSwitchItemLogoutView

class TvAccountSwitchPresenter : BaseItemAdapter() {
    override fun registerItems() {
        // TvAccountModel rows get the add-account view and TvAddAccountPresenter. The entity view
        // and its presenter go to TvAccountInfoModel instead.
        registerModel(
            TvAccountModel::class.java,
            { createAddItemView(it) },
            { createAddItemHolder(it) }
        )

        registerModel(
            TvAccountInfoModel::class.java,
            { createEntityItemView(it) },
            { createEntityItemHolder(it) }
        )

        registerModel(
            TvLogoutModel::class.java,
            { createLogoutItemView(it) },
            { createLogoutItemHolder(it) }
        )
    }

    companion object {
        private fun createAddItemView(parent: ViewGroup) = TvAccountSwitchItemAddView.inflate(parent)

        private fun createAddItemHolder(itemView: TvAccountSwitchItemAddView) = TvAddAccountPresenter(itemView)

        private fun createEntityItemView(parent: ViewGroup) = TvAccountSwitchItemEntityView.inflate(parent)

        private fun createEntityItemHolder(itemView: TvAccountSwitchItemEntityView) = TvAccountSwitchEntityPresenter(itemView)

        private fun createLogoutItemView(parent: ViewGroup) = TvAccountSwitchItemLogoutView.inflate(parent)

        private fun createLogoutItemHolder(itemView: TvAccountSwitchItemLogoutView) = TvLogoutPresenter(itemView)
    }
}
