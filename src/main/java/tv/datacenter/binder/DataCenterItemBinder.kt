/*
 * Pairs each of the two data-center model types with the view it inflates and the presenter that
 * binds it. registerItems links DataCenterDayModel to the day view and DataCenterDayViewHolder,
 * and DataCenterLogModel to the log view and DataCenterLogViewHolder. The companion functions keep
 * the inflating and wrapping steps in one place, so each registration only names the model class.
 */
package tv.datacenter.binder

import android.view.ViewGroup
import com.gartetro.androidtv.business.datacenter.mvp.item.view.TvDataCenterItemDayView
import com.gartetro.androidtv.business.datacenter.mvp.item.view.TvDataCenterItemLogView
import app.recycler.adapter.BaseItemAdapter
import tv.datacenter.model.DataCenterDayModel
import tv.datacenter.model.DataCenterLogModel
import tv.datacenter.viewholder.DataCenterDayViewHolder
import tv.datacenter.viewholder.DataCenterLogViewHolder

internal class DataCenterItemBinder : BaseItemAdapter() {

    companion object {
        fun createDayView(parent: ViewGroup): TvDataCenterItemDayView {
            return TvDataCenterItemDayView.inflate(parent)
        }

        fun createDayHolder(view: TvDataCenterItemDayView): DataCenterDayViewHolder {
            return DataCenterDayViewHolder(view)
        }

        fun createLogView(parent: ViewGroup): TvDataCenterItemLogView {
            return TvDataCenterItemLogView.inflate(parent)
        }

        fun createLogHolder(view: TvDataCenterItemLogView): DataCenterLogViewHolder {
            return DataCenterLogViewHolder(view)
        }
    }

    /**
     * Each register call takes a model class, a function that inflates the view from its parent,
     * and a function that wraps that view in its presenter.
     */
    override fun registerItems() {
        register(DataCenterDayModel::class.java, { parent -> createDayView(parent) }, { view -> createDayHolder(view) })
        register(DataCenterLogModel::class.java, { parent -> createLogView(parent) }, { view -> createLogHolder(view) })
    }
}
