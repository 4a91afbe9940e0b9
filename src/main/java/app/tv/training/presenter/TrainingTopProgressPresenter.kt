/*
 * Forwards a ProgressModel to a SegmentProgress helper that draws segments over the top progress
 * bar.
 */
package app.tv.training.presenter

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.tv.training.model.ProgressModel
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalTopProgressView
import training.player.SegmentProgress

class TrainingTopProgressPresenter(view: TvTrainingNormalTopProgressView) :
    ItemPresenter<TvTrainingNormalTopProgressView, ProgressModel>(view) {

    /**
     * Built once from the bar and the segment container, so every bind updates the same helper.
     */
    private val segments: SegmentProgress = SegmentProgress(
        view.findViewById<ProgressBar>(R.id.viewProgressBar),
        view.findViewById<ConstraintLayout>(R.id.containerSegments),
        false
    )

    override fun bind(model: ProgressModel) {
        // Null fields are skipped, so a model may set segments, progress, or both; segments are
        // applied before progress.
        model.progress?.let { segments.setSegments(it) }
        model.range?.let { segments.updateProgress(it.first, it.second) }
    }

}
