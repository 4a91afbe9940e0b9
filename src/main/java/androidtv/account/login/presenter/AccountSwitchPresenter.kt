/*
 * Shows a single-row horizontal list of account-switch items and shows or hides a tip text
 * depending on which item is selected. The constructor connects the grid to a
 * TvAccountSwitchPresenter adapter once. Each later bind pushes the model's items into that same
 * adapter. The selection listener shows the tip only while the first item is selected.
 */
package androidtv.account.login.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.CustomHorizontalGridView
import app.account.args.ItemModelList
import app.recycler.adapter.BaseItemAdapter
import app.recycler.presenter.ItemPresenter
import app.tv.account.item.TvAccountSwitchPresenter
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvAccountSwitchContentView

class AccountSwitchPresenter(
    view: TvAccountSwitchContentView
): ItemPresenter<TvAccountSwitchContentView, ItemModelList>(view) {

    private val adapter = TvAccountSwitchPresenter()

    init {
        setupList()
    }

    override fun bind(model: ItemModelList) {
        // Null entries are dropped before the adapter sees them, so a list of [a, null, b] shows
        // two items.
        adapter.updateItems(model.items.filterNotNull())
    }

    private fun setupList() {
        BaseItemAdapter.attach(adapter)
        view.findViewById<CustomHorizontalGridView>(R.id.viewItemList).adapter = adapter
        view.findViewById<CustomHorizontalGridView>(R.id.viewItemList).setNumRows(1)
        view.findViewById<CustomHorizontalGridView>(R.id.viewItemList).setOnChildSelectedListener {
            parent, child, position, id ->  onChildSelected(parent, child, position, id)
        }
    }

    private fun onChildSelected(parent: ViewGroup?, child: View?, position: Int, id: Long) {
        // Only position 0 shows the tip. Selecting any later item hides it again.
        view.findViewById<TextView>(R.id.textXiaomiTip).setVisible(position == 0)
    }
}
