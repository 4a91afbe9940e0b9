/*
 * Owns one resolution dialog per presenter and opens or closes it as model fields arrive.
 */
package training.live.presenter

import dpi.dialog.DpiSelectDialog
import app.recycler.presenter.ItemPresenter
import app.training.model.DpiListState
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveDpiMenuView

/**
 * Desc: 清晰度设置菜单
 */

class TvTrainingLiveDpiMenuPresenter(view: TvTrainingLiveDpiMenuView) : ItemPresenter<TvTrainingLiveDpiMenuView, DpiListState>(view) {

    private val dpiMenu: DpiSelectDialog = DpiSelectDialog(view.context)

    /**
     * If both fields are set, the dialog is dismissed and then shown again with the new list.
     */
    override fun bind(model: DpiListState) {
        model.enabled?.let {
            dpiMenu.dismiss()
        }
        // The pair's two values and the model context are passed on unchanged.
        model.dpiListWithCount?.let { pair ->
            dpiMenu.showDpiList(pair.first, pair.second, model.context)
        }
    }

}
