/*
 * Fills the training prepare screen from a PlanPrepareModel and then either launches training or
 * closes the screen. bind applies each non-null field in a fixed order, so the plan, index and
 * free flag are stored before onStartClick reads them. bindPlan writes a generic title, which
 * setTitleIndex then replaces whenever an index is present.
 */
package app.tv.training.prepare.presenter

import android.widget.ProgressBar
import android.widget.TextView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.prepare.view.TvTrainingPrepareContentView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.tv.account.TvAccountManager
import app.tv.training.prepare.model.PlanPrepareModel
import app.tv.training.tracking.TvTrainingUtils
import app.util4.ActivityUtils
import app.util4.AppResources
import tv.browse.label.loadImage

class PlanPrepareContentPresenter(view: TvTrainingPrepareContentView) : ItemPresenter<TvTrainingPrepareContentView, PlanPrepareModel>(view) {
    /**
     * Kept so that a later onStartClick can start training; it stays null until a plan is bound.
     */
    private var plan: CollectionPlanEntity? = null
    private var index: Int = 0
    private var free: Boolean = false

    override fun bind(model: PlanPrepareModel) {
        model.plan?.let { bindPlan(it) }
        model.index?.also { setTitleIndex(it) }
        model.progress?.also { setProgress2(it) }
        model.free?.also { free = it }
        model.needAuth?.also { onStartClick(it) }
    }

    fun setTitleIndex(index: Int) {
        this.index = index
        // The title receives index + 1, so index 0 displays as 1.
        view.findViewById<TextView>(R.id.textPrepareTitle).text = AppResources.getFormattedString(R.string.title_train_prepare_title, index + 1)

    }

    fun setProgress2(progress: Int) {
        // At 100 or above the ready text replaces the percentage; 42 shows the progress text with
        // 42, and the bar takes the raw value in both cases.
        view.findViewById<TextView>(R.id.textProgress).text = when {
            progress >= 100 -> {
                AppResources.getString(R.string.train_prepare_text_ready)
            }
            else -> {
                AppResources.getFormattedString(R.string.train_prepare_text_progress, progress)
            }
        }
        view.findViewById<ProgressBar>(R.id.progressBar).progress = progress
    }

    fun bindPlan(c: CollectionPlanEntity) {
        Logger.log("bindPlan", "bindPlan->${c.calorie}->$c")
        plan = c
        // Without a first workout the plan is still stored, but the cover, title and name are left
        // unchanged.
        val workout = c.firstWorkout ?: return
        val cover = view.findViewById<KeepImageView>(R.id.imgWorkoutCover)
        cover.loadImage(c.picture)

        view.findViewById<TextView>(R.id.textPrepareTitle).text = AppResources.getString(R.string.title_train_prepare)
        view.findViewById<TextView>(R.id.textWorkoutName).text = workout.name
    }

    fun onStartClick(isStart: Boolean) {
        if (isStart) {
            // A true flag with no bound plan returns without starting training or finishing the
            // activity.
            val c = plan ?: return
            TvTrainingUtils.startTraining(view.context, c, TvAccountManager.buildAccountItems(false), free, index)
            ActivityUtils.finishActivity(view)
        } else {
            ActivityUtils.finishActivity(view)
        }
    }
}
