/*
 * One calendar cell: a today flag plus weekday and day labels.
 */
package app.suit.item.model

import com.gartetro.keep.data.model.BaseModel

class CalendarDayModel(val today: Boolean,
                       val weekName: String,
                       val dayName: String) : BaseModel()
