/*
 * Writes the bike's readings into the data view's text fields, looking each field up by resource
 * id, and keeps the last score so callers can read it back with currentScore. reset zeroes the
 * readings and clears the target and resistance-difference texts, which bind does not touch.
 */
package keep.core.tv.business.puncheur.training.presenter

import android.widget.TextView
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.mvp.view.TvPuncheurTrainingVideoDataView
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import lib.shared.kit.device.puncheur.workout.model.ResistanceMode
import platform.core.business.device.puncheur.training.data.PuncheurData

/** The bike's readings beside the video: score, cadence, power, calories, the step's range. */
class DataPresenter(private val view: TvPuncheurTrainingVideoDataView) {

    /**
     * The score from the last bind call; reset sets it back to 0.
     */
    private var score = 0

    fun reset() {
        score = 0
        // Going through bind with an all-zero reading makes the score, rpm, power and calorie
        // fields show "0" rather than blank.
        bind(PuncheurData(0, 0, 0, 0, 0, 0))
        text(R.id.textTarget, "")
        text(R.id.textResistanceDiff, "")
    }

    fun bind(data: PuncheurData) {
        score = data.score
        text(R.id.textScore, data.score.toString())
        text(R.id.textRpm, data.currentValue.toString())
        text(R.id.textPower, data.power.toString())
        text(R.id.textCalorie, data.calories.toString())
    }

    fun currentScore() = score

    fun showResistanceDiff(diff: String) = text(R.id.textResistanceDiff, diff)

    fun updateStep(target: PuncheurStep.Target) {
        val unit = when (target.mode) {
            ResistanceMode.RPM_RANGE -> R.string.puncheur_unit_rpm
            ResistanceMode.WATT_RANGE -> R.string.puncheur_unit_watt
            ResistanceMode.NONE -> null
        }
        // For example, an RPM_RANGE target with min 70 and max 90 shows "70-90 " followed by the
        // rpm unit text. A NONE target has no unit, so the field is cleared.
        text(R.id.textTarget, unit?.let { "${target.min}-${target.max} ${AppResources.getString(it)}" } ?: "")
    }

    private fun text(id: Int, value: String) {
        // The view is looked up on every call and is not cached.
        view.findViewById<TextView>(id).text = value
    }
}
