package app.suit.data

import android.net.Uri
import app.suit.item.model.CalendarDayModel
import app.suit.item.model.CourseItemModel
import app.suit.page.model.CourseListModel
import app.util3.parseIntOrZero
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.suit.CoachDataEntity
import com.gartetro.keep.data.model.suit.CoachDataEntity.DayEntity
import com.gartetro.keep.data.model.suit.CoachDataEntity.TodoEntity
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit

/** CoachData 实体映射，实体到 item model 的映射逻辑统一放这里。 */
object CoachDataMapper {

    /**
     * weekName indexes this array directly with no offset, and buildCalendar passes ISO
     * day-of-week values, from 1 for Monday to 7 for Sunday.
     */
    private val weekNames: Array<String> = AppResources.getStringArray(R.array.tv_week_names)

    // 解析日期用，首次使用时构建
    private val chronologyHolder = lazy {
        // The fields are fixed-width with no separators: a four-digit year, then a two-digit
        // month, then a two-digit day.
        val builder = DateTimeFormatterBuilder()
        builder.appendValue(ChronoField.YEAR, 4)
        builder.appendValue(ChronoField.MONTH_OF_YEAR, 2)
        builder.appendValue(ChronoField.DAY_OF_MONTH, 2)
        builder.toFormatter()
    }
    val chronology get() = chronologyHolder.value

    /** 距 startDate 的天数，解析失败返回 -1. */
    fun daysSince(startDateString: String): Int {
        // The start day itself gives 0 and three days later gives 3. A start date after today
        // gives a negative count.
        val start = parseDate(startDateString) ?: return -1
        return ChronoUnit.DAYS.between(start, LocalDate.now()).toInt()
    }

    fun weekName(dayOfWeek: Int): String = weekNames[dayOfWeek]

    /**
     * Any parse error is caught and becomes null, so callers see either a date or null.
     */
    fun parseDate(s: String): LocalDate? = runCatching { LocalDate.parse(s, chronology) }.getOrNull()

    /** 单个 [TodoEntity] 映射为 [CourseItemModel]，locked 由调用方决定。 */
    fun toSuitItem(e: TodoEntity, locked: Boolean): CourseItemModel {
        // The position comes from the suitDayIndex query parameter, the suitId from its own query
        // parameter, and the plan id from the first path segment. suitId and the plan id fall back
        // to an empty string.
        val uri = Uri.parse(e.schema)
        return CourseItemModel(
            position = parseIntOrZero(uri.getQueryParameter("suitDayIndex")),
            suitId = uri.getQueryParameter("suitId") ?: "",
            planId = uri.pathSegments.getOrNull(0) ?: "",
            planName = e.name,
            pictureUrl = e.picture ?: "",
            workoutCount = e.duration,
            completed = e.completed,
            locked = locked,
        )
    }

    /** 一天的 DayEntity -> List<CourseItemModel>，只映射 workout 类型 todo。 */
    fun toDayItems(day: DayEntity, locked: Boolean): List<CourseItemModel> =
        day.tasks
            .orEmpty()
            .flatMap { it.todoList.orEmpty() }
            .filter { it.type == "workout" }
            .map { toSuitItem(it, locked) }

    /** Meta -> 日历日列表；解析失败返回 null。 */
    fun buildCalendar(meta: CoachDataEntity.MetaEntity): List<CalendarDayModel>? {
        // Day i is flagged as today when i equals daysSince. For example, a suit started two days
        // ago with seven days gives seven entries, and only the third is flagged. A count outside
        // the range flags none.
        var current = parseDate(meta.startDate) ?: return null
        val today = daysSince(meta.startDate)
        return buildList(meta.totalDaysCount) {
            for (i in 0 until meta.totalDaysCount) {
                add(CalendarDayModel(i == today, weekName(current.dayOfWeek.value), current.dayOfMonth.toString()))
                current = current.plusDays(1)
            }
        }
    }

    /** 全天数据 -> 每天可见课程状态；超过 selectedIndex 的课程设为不可用(locked=true)。 */
    fun buildDayStates(selectedIndex: Int, days: List<DayEntity>): List<CourseListModel> =
        days.mapIndexed { i, day -> CourseListModel(toDayItems(day, locked = i > selectedIndex)) }
}
