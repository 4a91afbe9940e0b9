/*
 * Binds the calendar row of the suit page. It fills a CalendarAdapter with the model's days, using
 * an empty list when they are null, and sets the grid's selected position. Selecting a child
 * reports its position to TvSuitViewModel and moves the selected flag so that only that child view
 * carries it, which CalendarDayHolder reads when it recolours.
 */
package app.suit.page.presenter

import androidx.core.view.children
import androidx.leanback.widget.CustomHorizontalGridView
import app.suit.adapter.CalendarAdapter
import app.recycler.presenter.ItemPresenter
import app.suit.page.model.CalendarPageModel
import app.suit.viewmodel.TvSuitViewModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.suit.mvp.page.view.TvSuitMainCalendarView

class CalendarPageHolder(view: TvSuitMainCalendarView) : ItemPresenter<TvSuitMainCalendarView, CalendarPageModel>(view) {

    /**
     * Built on first access, which happens inside the selection listener rather than at
     * construction.
     */
    private val viewModel by lazy {
        TvSuitViewModel.create(view)
    }

    private val calendarAdapter = CalendarAdapter()

    init {
        setupCalendar()
    }

    override fun bind(model: CalendarPageModel) {
        calendarAdapter.updateItems(model.days ?: emptyList())
        view.findViewById<CustomHorizontalGridView>(R.id.viewCalendar).selectedPosition = model.selectedIndex
    }

    private fun setupCalendar() {
        view.findViewById<CustomHorizontalGridView>(R.id.viewCalendar).adapter = this.calendarAdapter
        view.findViewById<CustomHorizontalGridView>(R.id.viewCalendar).setOnChildSelectedListener { parent, childView, position, _ ->
            viewModel.selectDay(position)
            // Only the chosen day stays marked as selected
            parent.children.forEach { it.isSelected = it == childView }
        }
    }


}
