/*
 * Draws a progress bar split into segments. setSegments sets the bar's range and the boundary
 * marks from the durations, and updateProgress adds a segment's own progress to that segment's
 * start.
 */
package training.player

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.tv.training.tracking.TvTrainingUtils
import com.gartetro.androidtv.R

class SegmentProgress(private val viewProgressBar: ProgressBar, private val containerSegments: ConstraintLayout, highlighted: Boolean) {
    private var segmentEnds: List<Float> = emptyList()
    private val segmentColor = if (highlighted) R.color.action_accent_green else R.color.white20
    fun updateProgress(segmentIndex: Int, segmentProgress: Int) {
        val start = if (segmentIndex == 0) 0 else segmentEnds.getOrNull(segmentIndex - 1)?.toInt() ?: 0
        viewProgressBar.progress = start + segmentProgress
    }

    fun setSegments(durationList: List<Float>) {
        val total = durationList.sum()
        viewProgressBar.max = total.toInt()
        // cumulative end position of every segment except the last
        var sum = 0f
        // The list must not be empty, because take(-1) throws. For durations 10, 20 and 30 the
        // ends are 10 and 30, so updateProgress(2, 5) sets progress to 35.
        segmentEnds = durationList.take(durationList.size - 1).map {
            sum += it
            sum
        }
        TvTrainingUtils.addSegmentViews(containerSegments, segmentEnds, total, segmentColor)
    }
}
