/*
 * Fills a workout log row and opens that log's summary screen when the row is clicked. bind builds
 * the title from the log name and a detail line from buildDetailText. It then decides what the
 * pace/speed field shows by workout kind, and sets duration and calories for every kind.
 */
package tv.datacenter.viewholder

import android.view.View
import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.item.view.TvDataCenterItemLogView
import com.gartetro.androidtv.business.summary.activity.TvLogSummaryActivity
import com.gartetro.keep.data.model.person.DataCenterLogDetailEntity
import app.math.DrawableHelper
import app.recycler.presenter.ItemPresenter
import app.util3.hide
import app.util3.show
import app.util4.AppResources
import app.util4.FormatUtils
import tv.datacenter.model.DataCenterLogModel

internal class DataCenterLogViewHolder(view: TvDataCenterItemLogView) : ItemPresenter<TvDataCenterItemLogView, DataCenterLogModel>(view) {

    override fun bind(model: DataCenterLogModel) {
        val logDetail = model.logDetail

        view.findViewById<TextView>(R.id.textTitle).text = AppResources.getFormattedString(R.string.tv_data_log_title, logDetail.name, buildDetailText(logDetail))

        // Training and yoga are checked first, so a log flagged as both training and cycling still
        // hides the field.
        if (logDetail.isTraining || logDetail.isYoga) {
            hide(view.findViewById(R.id.textPaceSpeed))
        } else {
            val textView = view.findViewById<TextView>(R.id.textPaceSpeed)
            textView.show()
            // Cycling and treadmill show average speed with the pace icon, hiking shows the step
            // count with the steps icon, and every other kind shows average pace with the pace
            // icon.
            if (logDetail.isCycling || logDetail.isTreadmill) {
                textView.text = AppResources.getFormattedString(R.string.tv_data_log_speed, logDetail.averageSpeed)
                DrawableHelper.setDrawableRight(view.getView().findViewById<TextView>(R.id.textPaceSpeed), R.drawable.tv_ic_pace)
            } else if (logDetail.isHiking) {
                textView.text = FormatUtils.formatCountOrDash(logDetail.steps)
                DrawableHelper.setDrawableRight(view.getView().findViewById<TextView>(R.id.textPaceSpeed), R.drawable.tv_ic_steps)
            } else {
                // averagePace is truncated to Int before formatting.
                textView.text = FormatUtils.formatPace(logDetail.averagePace.toInt())
                DrawableHelper.setDrawableRight(view.getView().findViewById<TextView>(R.id.textPaceSpeed), R.drawable.tv_ic_pace)
            }
        }
        view.findViewById<TextView>(R.id.textDuration).text = FormatUtils.formatDurationHms(logDetail.duration.toLong())

        view.findViewById<TextView>(R.id.textCalorie).text = logDetail.calorie.toString()

        // The listener is set again on each bind, so it captures the log that is bound now; the
        // lambda parameter shadows the view property.
        view.setOnClickListener { view -> openSummary(this, logDetail, view) }
    }

    private fun buildDetailText(logDetail: DataCenterLogDetailEntity.LogsStatsDetailContent): String {
        if (logDetail.isTraining || logDetail.isYoga) {
            // For an exercise-type log, exerciseInfo must be present, or !! throws a
            // NullPointerException.
            if (logDetail.isExerciseType) {
                val metaEntity = logDetail.exerciseInfo!!
                // useType is compared with "TIMES" ignoring case: a match shows the count, and
                // anything else shows the completion time from duration.
                return if ("TIMES".equals(metaEntity.useType, ignoreCase = true))
                    AppResources.getFormattedString(R.string.tv_data_log_count, metaEntity.count)
                else
                    FormatUtils.formatCompletionTime(metaEntity.duration)
            }
            // For example, zero finish times gives an empty detail line.
            return if (logDetail.workoutFinishTimes > 0)
                AppResources.getFormattedString(R.string.tv_data_log_finish_times, logDetail.workoutFinishTimes)
            else
                ""
        }
        // Every kind other than training and yoga shows distance, formatted by formatPriceOptional
        // with the cycling flag.
        return AppResources.getFormattedString(R.string.tv_data_log_distance, FormatUtils.formatPriceOptional(logDetail.isCycling, logDetail.kmDistance))
    }

    companion object {

        /**
         * A log without an id opens the summary with "".
         */
        private fun openSummary(viewHolder: DataCenterLogViewHolder, logDetail: DataCenterLogDetailEntity.LogsStatsDetailContent, v: View?) {
            val context = viewHolder.view.context
            TvLogSummaryActivity.launch(context, logDetail.id ?: "", logDetail.isMultiTraining)
        }
    }
}
