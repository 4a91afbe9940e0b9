/*
 * Fills a TV workout detail page from a collection plan item and decides which action buttons to
 * show. bind uses whichever of plan, count and flag the item carries. A plan redraws the cover,
 * labels, description, stats and step list, then sets the buttons from the account's prime status
 * and moves focus. A flag alone reruns the button logic without moving focus, against the last
 * stored plan. The button choice depends on the plan's access type, login state and whether the
 * plan is special, and both start buttons go through a login check and a storage permission
 * request before the view model starts training.
 */
package app.tv.workout.detail.presenter2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.CustomHorizontalGridView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDescriptionActivity
import com.gartetro.androidtv.business.detail.mvp.page.view.TvWorkoutDetailContentView
import com.gartetro.androidtv.widget.TvMarqueeTextView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import app.tv.course.model.CollectionPlanItem
import app.tv.workout.detail.item.TvWorkoutStepDelegate
import app.workout.detail.TvWorkoutDetailViewModel
import app.recycler.presenter.ItemPresenter
import app.tv.prime.TvPrimeNavigator
import tv.account.manager.TvAccountManager
import app.collection.util.isSpecialPlan
import tv.browse.label.loadImage
import tv.browse.label.bindLabel
import tv.browse.label.trainingCardLabel
import tv.browse.label.vipLabel
import app.tv.ui.background.setSecondaryBackground
import app.tv.ui.background.setStyledBackground
import app.diagnose.openLoginOrSwitch
import app.diagnose.bindLoginButton
import app.tv.training.tracking.TvTrainingUtils.getAuthType
import app.tv.training.tracking.AccessStatus
import app.util3.hide
import app.util3.show
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util3.setEnabledFocusable
import app.util4.ToastUtils
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util.training.buildWorkoutItems
import app.util.training.stripHtml
import app.util.training.requestPermissions
import app.permission.util.PermissionConstants
import analytics.aop.privacy.PermissionHelper
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import app.log.Logger

class TvWorkoutDetailPresenter(view: TvWorkoutDetailContentView) : ItemPresenter<TvWorkoutDetailContentView, CollectionPlanItem>(view) {
    /**
     * Resolved lazily, so the view model is looked up from the view only when a start button
     * actually starts training.
     */
    private val model: TvWorkoutDetailViewModel by lazy { TvWorkoutDetailViewModel.fromView(view) }
    private val stepAdapter = TvWorkoutStepDelegate()
    /**
     * Last plan received by bind. A later item that carries only the flag uses it, and a flag that
     * arrives before any plan does nothing.
     */
    private var plan: CollectionPlanEntity? = null

    init {
        // The start button takes focus as soon as the presenter is built, before any data is
        // bound.
        view.findViewById<TextView>(R.id.textStart).selectAndFocus()
    }

    override fun bind(item: CollectionPlanItem) {
        item.plan?.let {
            plan = it
            bindPlanInfo(it, item.title)
        }
        item.count?.let { onNumberChanged(it) }
        // The flag replaces the prime-status check used by bindPlanInfo. False is passed so that a
        // status update never steals focus.
        item.flag?.let { authorize ->
            plan?.let {
                updateButtonState(it, authorize, item.title, false)
            }
        }
    }

    private fun bindPlanInfo(plan: CollectionPlanEntity, sectionName: String?) {
        // Without a first workout nothing is bound, not even the buttons, although the plan has
        // already been stored by bind.
        val workout = plan.firstWorkout ?: return

        // Base info
        view.findViewById<KeepImageView>(R.id.imgCover).loadImage(plan.picture, true)
        view.findViewById<TvMarqueeTextView>(R.id.textWorkoutName).text = workout.name

        // The live-member icon takes priority, so a plan with both flags gets only the
        // training-card label. With neither flag an empty label list is passed.
        val badge = when {
            plan.showLiveMemberIcon -> trainingCardLabel
            plan.isSpecialPlan -> vipLabel
            else -> null
        }
        bindLabel(
            view.findViewById(R.id.primeTag),
            view.findViewById(R.id.imgPrimeTagIcon),
            view.findViewById(R.id.textPrimeTag),
            listOfNotNull(badge)
        )

        // Description
        val textPlanDetail = view.findViewById<TextView>(R.id.textPlanDetail)
        textPlanDetail.text = plan.detailInfo?.detail.stripHtml()
        // The description is focusable only when the stripped text is non-empty, and
        // showDisabledState relies on that when it chooses where focus goes.
        textPlanDetail.setEnabledFocusable(!textPlanDetail.text.isNullOrEmpty())

        textPlanDetail.setSecondaryBackground(plan.isSpecialPlan)
        // The description screen gets the raw detail rather than the stripped text, and an empty
        // id when the plan has none.
        textPlanDetail.setOnClickListener {
            TvWorkoutDescriptionActivity.start(
                view.context,
                plan.id ?: "",
                workout.name,
                plan.detailInfo?.detail
            )
        }

        view.findViewById<TextView>(R.id.textCalorie).text = workout.calorie.toString()
        view.findViewById<TextView>(R.id.textDuration).text = workout.duration.toString()
        // The difficulty value is mapped once, and the result fills both the value text and the
        // unit text.
        WorkoutDifficult.getByDifficult(workout.difficulty).also { diff ->
            view.findViewById<TextView>(R.id.textDifficulty).text = diff.kName
            view.findViewById<TextView>(R.id.textDifficultyUnit).text = diff.chineseName
        }

        // Step list
        val steps = workout.buildWorkoutItems(
            purchasedGif = plan.previewSchema,
            isPrime = plan.isSpecialPlan,
            planId = plan.id,
            source = sectionName
        )
        val viewStepList = view.findViewById<CustomHorizontalGridView>(R.id.viewStepList)
        // The shared adapter is reset and refilled on every plan bind before it is reattached to
        // the grid.
        stepAdapter.reset()
        stepAdapter.setItems(steps)
        viewStepList.adapter = stepAdapter
        // The whole step group is hidden when buildWorkoutItems returns no items.
        view.findViewById<Group>(R.id.groupStep).setVisible(steps.isNotEmpty())

        // The first button pass treats the current prime status as the authorization and asks for
        // focus.
        updateButtonState(plan, TvAccountManager.isPrimeUser(), sectionName, true)
    }

    private fun updateButtonState(plan: CollectionPlanEntity, authorize: Boolean, sectionName: String?, withFocus: Boolean) {
        // A DISABLE access type overrides every login and prime rule and returns early. Any other
        // type hides the not-supported group on the next line.
        when (plan.getAuthType()) {
            AccessStatus.DISABLE -> {
                showDisabledState(withFocus)
                return
            }
            else -> {}
        }
        view.findViewById<Group>(R.id.groupNotSupport).hide()

        // Logged out with a special plan shows the login button only. A special plan that is not
        // authorized shows the buy-prime button. Every other case shows both start buttons,
        // including a non-special plan while logged out.
        if (TvAccountManager.isLoggedIn() || !plan.isSpecialPlan) when {
            plan.isSpecialPlan && !authorize -> showPrimeBuyButton(plan, withFocus, sectionName)
            else -> showSingleStartButton(plan, withFocus)
        } else showDefaultButtons(withFocus)
    }

    private fun showDefaultButtons(withFocus: Boolean) {
        val keepTextStart = view.findViewById<TextView>(R.id.textStart)
        // The start button is reused as the login entry here. showSingleStartButton later
        // overwrites its text and click listener.
        bindLoginButton(keepTextStart)
        keepTextStart.show()
        if (withFocus) view.findViewById<TextView>(R.id.textStart).selectAndFocus()
        view.findViewById<TextView>(R.id.textStartMulti).hide()
        view.findViewById<TextView>(R.id.textBuyPrime).hide()
    }

    private fun showPrimeBuyButton(plan: CollectionPlanEntity, withFocus: Boolean, sectionName: String?) {
        view.findViewById<TextView>(R.id.textStart).hide()
        view.findViewById<TextView>(R.id.textStartMulti).hide()
        val primeIntro = view.findViewById<TextView>(R.id.textBuyPrime)
        primeIntro.show()
        if (withFocus) primeIntro.selectAndFocus()
        primeIntro.setOnClickListener {
            // The section name and plan id are passed to the prime page together with the fixed
            // "prime_course" source key.
            TvPrimeNavigator.openPrime(view.context, sectionName, "prime_course", plan.id)
        }
    }

    /**
     * Show noSupport notice, remove buttons
     * @param withFocus should find focus
     */
    private fun showDisabledState(withFocus: Boolean) {
        view.findViewById<TextView>(R.id.textStart).hide()
        view.findViewById<TextView>(R.id.textStartMulti).hide()
        view.findViewById<TextView>(R.id.textBuyPrime).hide()

        view.findViewById<Group>(R.id.groupNotSupport).show()
        if (withFocus) {
            val textPlanDetail = view.findViewById<TextView>(R.id.textPlanDetail)
            // Focus goes to the description if bindPlanInfo made it focusable, and otherwise to
            // the step list.
            val renderView: View = if (textPlanDetail.isFocusable) textPlanDetail else view.findViewById<CustomHorizontalGridView>(R.id.viewStepList)
            renderView.selectAndFocus()
        }
    }

    private fun startWithPermission(withPreview: Boolean) {
        // A logged-out user is sent to the login flow, and training does not start from this call.
        if (!TvAccountManager.isLoggedIn()) {
            openLoginOrSwitch(view.context)
            return
        }
        val context = view.context
        PermissionHelper.requestPermissionsOrConfirm(
            context,
            PermissionConstants.PERMISSIONS_STORAGE,
            R.string.tv_permission_storage_rationale
        ) {
            // After the rationale step completes, the runtime request runs on the activity that
            // hosts this view.
            val target = ActivityUtils.getActivity(view)
            target.requestPermissions { allow ->
                model.startTraining(context, withPreview)
                if (!allow)
                    ToastUtils.showResText(R.string.tv_permission_storage_denied)
                Logger.instance.d("training", "training detail request permission result: $allow")
            }
        }
    }

    private fun onNumberChanged(count: Int) {
    }

    private fun showSingleStartButton(item: CollectionPlanEntity, withFocus: Boolean) {
        val textBuyPrime = view.findViewById<TextView>(R.id.textBuyPrime)
        textBuyPrime.hide()
        val primaryBtn = view.findViewById<TextView>(R.id.textStart)
        // The text is set every time because showDefaultButtons may have turned this same view
        // into a login button.
        primaryBtn.text = AppResources.getString(com.gartetro.keep.pagemonitor.R.string.kl_detail_course_single_start)
        primaryBtn.show()
        if (withFocus) primaryBtn.selectAndFocus()
        primaryBtn.setStyledBackground(item.isSpecialPlan, true)
        // The single button passes false (no preview) and the multi button passes true.
        primaryBtn.setOnClickListener { startWithPermission(false) }
        val multiBtn = view.findViewById<TextView>(R.id.textStartMulti)
        multiBtn.show()
        multiBtn.setStyledBackground(item.isSpecialPlan, true)
        multiBtn.setOnClickListener { startWithPermission(true) }
    }
}
