package app.suit.page.model

/**
 * The suit's header: its template type (the title), the days done and the training days in all.
 */
class SuitInfoState(val template: String?, val completedDays: Int, val totalDays: Int)
