/*
 * Adapter for the calendar row that pairs each CalendarDayModel item with a
 * TvSuitMainCalendarItemView, built from the parent ViewGroup, and a CalendarDayHolder that binds
 * it.
 */
package app.suit.adapter

import android.view.ViewGroup
import app.recycler.adapter.BaseItemAdapter
import app.suit.item.model.CalendarDayModel
import app.suit.item.presenter.CalendarDayHolder
import com.gartetro.androidtv.business.suit.mvp.item.view.TvSuitMainCalendarItemView

class CalendarAdapter : BaseItemAdapter() {

    override fun registerItemTypes() {
        // registerItem ties the model class to the two factory functions in the companion object.
        registerItem(CalendarDayModel::class.java, CalendarAdapter::createItemView, CalendarAdapter::createItemPresenter)
    }

    companion object {
        private fun createItemView(viewGroup: ViewGroup) = TvSuitMainCalendarItemView.create(viewGroup)
        private fun createItemPresenter(view: TvSuitMainCalendarItemView) = CalendarDayHolder(view)
    }
}
