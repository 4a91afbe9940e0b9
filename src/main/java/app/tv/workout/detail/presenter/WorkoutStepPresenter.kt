/*
 * Fills a step row's name, info, unit and image from a WorkoutStepModel and wires up its click. A
 * click first requires login, then a prime account for premium steps. Only after both checks does
 * it open the step activity with the step's sub-steps and index.
 */
package app.tv.workout.detail.presenter

import android.widget.ImageView
import android.widget.TextView
import tv.account.manager.TvAccountManager
import tv.browse.label.loadImage
import app.diagnose.openLoginOrSwitch
import app.tv.workout.detail.model.WorkoutStepModel
import app.tv.ui.background.setSecondaryBackground
import app.util.training.showStartDialog
import app.util4.lazyNone as lazyInit
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvWorkoutStepActivity
import com.gartetro.androidtv.business.detail.mvp.item.view.TvWorkoutDetailStepView
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.image.view.KeepImageView

class WorkoutStepPresenter(view: TvWorkoutDetailStepView) : ItemPresenter<TvWorkoutDetailStepView, WorkoutStepModel>(view) {

    /**
     * Computed on first use: 128dp converted to pixels, passed as the image load size.
     */
    private val itemSize by lazyInit { ViewUtils.dpToPx(128f) }

    override fun bind(model: WorkoutStepModel) {
        view.findViewById<TextView>(R.id.textStepName).text = model.name

        view.findViewById<KeepImageView>(R.id.imgBg).let {
            it.loadImage(model.imageUrl, true, null, itemSize)
        }

        view.findViewById<TextView>(R.id.textStepInfo).text = model.info
        view.findViewById<TextView>(R.id.textStepInfoUnit).text = model.infoUnit

        // The border gets the fallback background only for premium steps seen by a logged-in user.
        view.findViewById<ImageView>(R.id.imgBorder).setSecondaryBackground(model.premium)

        // Each bind sets a new listener that captures the current model, so a reused row never
        // acts on an old step.
        view.setOnClickListener {
            if (!TvAccountManager.isLoggedIn()) {
                openLoginOrSwitch(view.context)
                return@setOnClickListener
            }
            // Non-premium steps skip this check; for a premium step without a prime account, the
            // start dialog is shown with the "prime_course" tag instead.
            if (model.premium && !TvAccountManager.isPrimeUser()) {
                showStartDialog(view.context, model.sourceType, "prime_course", model.courseId)
                return@setOnClickListener
            }
            // A null sub-step list opens the activity with an empty list.
            TvWorkoutStepActivity.start(view.context, model.subSteps.orEmpty(), model.index)
        }
    }
}
