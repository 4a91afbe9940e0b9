/*
 * Fills a day row from its record: the date text as given, the summed duration through
 * formatDurationHms, and the summed calories as a plain number.
 */
package tv.datacenter.viewholder

import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.item.view.TvDataCenterItemDayView
import app.recycler.presenter.ItemPresenter
import app.util4.FormatUtils
import tv.datacenter.model.DataCenterDayModel

internal class DataCenterDayViewHolder(view: TvDataCenterItemDayView) : ItemPresenter<TvDataCenterItemDayView, DataCenterDayModel>(view) {

    override fun bind(model: DataCenterDayModel) {
        val record = model.record

        view.findViewById<TextView>(R.id.textDate).text = record.date

        // durationSum is converted to Long before it is formatted.
        view.findViewById<TextView>(R.id.textDuration).text = FormatUtils.formatDurationHms(record.durationSum.toLong())

        view.findViewById<TextView>(R.id.textCalorie).text = record.calorieSum.toString()

    }
}
