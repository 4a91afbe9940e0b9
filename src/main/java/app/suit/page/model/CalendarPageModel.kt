/*
 * Days for the calendar row, which may be null, and the index to select after binding.
 */
package app.suit.page.model

import app.suit.item.model.CalendarDayModel

class CalendarPageModel(val days: List<CalendarDayModel>?,
                        val selectedIndex: Int)
