/*
 * Shows a full-screen dialog listing video quality options in a single-column grid, with the
 * current option preselected. onCreate sets the layout, window and adapter, and showDpiList fills
 * the adapter and then shows the dialog. The list is sized to exactly fit its entries, so there is
 * no scrolling.
 */
package dpi.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.leanback.widget.CustomVerticalGridView
import app.training.live.item.TvLiveDpiItemBinding
import app.training.model.PullStateModel
import app.util4.AppResources
import app.util4.DelayUtils
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.keeplive.DpiData

class DpiSelectDialog(context: Context) : Dialog(context, R.style.DialogFragment) {

    /**
     * Created with the dialog and reused each time the list is shown.
     */
    private val adapter = TvLiveDpiItemBinding()

    fun showDpiList(
        videoPullItems: List<DpiData>,
        selectedIndex: Int,
        context: String,
    ) {
        // Each entry remembers its index, whether it is the selected one, and the given context
        // string.
        val modelList = videoPullItems.mapIndexed { index, item ->
            PullStateModel(item, index == selectedIndex, index, context)
        }
        adapter.setItems(modelList)

        // Select the current item and size the list to fit all entries once laid out
        DelayUtils.post {
            // This block is posted instead of run inline; findViewById needs the content view that
            // onCreate sets when show() runs.
            findViewById<CustomVerticalGridView>(R.id.viewDpiList).let { viewDpiList ->
                viewDpiList.selectedPosition = selectedIndex
                viewDpiList.layoutParams = viewDpiList.layoutParams.apply {
                    // The height is the item height times the entry count, so for example 4
                    // entries of 60 px give a 240 px list.
                    height = AppResources.getDimensionPixelSize(R.dimen.item_dpi_live_height) * modelList.size
                }
            }
        }

        show()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_dpi_live_select)

        val window = window
        // Without a window, the full-screen attributes and the adapter are never applied.
        if (window == null) {
            return
        }

        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.START
        window.setBackgroundDrawable(AppResources.getDrawable(R.drawable.shape_forgetting_cureve_legend))

        findViewById<CustomVerticalGridView>(R.id.viewDpiList).let { viewDpiList ->
            viewDpiList.adapter = adapter
            viewDpiList.setNumColumns(1)
        }

        setCancelable(true)
    }

}
