/*
 * Binds one calendar day cell and recolours it as its selected and focus state change. bind stores
 * the today flag and fills the labels, and for the current day the weekday label is replaced by a
 * localized "today" string. Colours come from both flags and are set at bind time and again from
 * the focus listener registered in init.
 */
package app.suit.item.presenter

import android.view.View
import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.suit.item.model.CalendarDayModel
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.item.view.TvSuitMainCalendarItemView

class CalendarDayHolder(view: TvSuitMainCalendarItemView) : ItemPresenter<TvSuitMainCalendarItemView, CalendarDayModel>(view) {

    /**
     * Kept from the last bind so that recolouring on a focus change can still give today its own
     * background.
     */
    private var today: Boolean = false

    init {
        setupFocusListener()
    }

    override fun bind(model: CalendarDayModel) {
        today = model.today
        view.findViewById<TextView>(R.id.textWeek).text = if (today) AppResources.getString(R.string.tv_calendar_today) else model.weekName
        view.findViewById<TextView>(R.id.textDay).text = model.dayName
        updateFocusState(view.isSelected, view.hasFocus())
    }

    private fun updateFocusState(selected: Boolean, hasFocus: Boolean) {
        view.findViewById<TextView>(R.id.textWeek).setTextColor(AppResources.getColor(if (selected || hasFocus) R.color.color_tv_white else R.color.color_tv_white_70p))
        // Day text is black when the cell is selected and focused, white when it is only selected,
        // and the dimmer white otherwise.
        val textColor = if (selected && hasFocus) R.color.color_black else if (selected) R.color.color_tv_white else R.color.color_tv_white_70p
        view.findViewById<TextView>(R.id.textDay).setTextColor(AppResources.getColor(textColor))
        // For example, a selected but unfocused cell for today gets bg_suit_day_selected_2, and a
        // plain unselected day gets resource 0, which removes the background.
        val backgroundRes = if (selected && hasFocus) R.drawable.bg_suit_day_selected else if (today) R.drawable.bg_suit_day_selected_2 else 0
        view.findViewById<TextView>(R.id.textDay).setBackgroundResource(backgroundRes)
    }

    private fun setupFocusListener() {
        // Colours change on bind and on focus changes. The selected flag is read from the view at
        // that moment.
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            updateFocusState(v.isSelected, hasFocus)
        }
    }
}
