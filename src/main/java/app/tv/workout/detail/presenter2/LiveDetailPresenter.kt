/*
 * Fills a TV live course detail view from an IxbeVexWrapper: cover, subscriber avatars, course
 * info and metrics, coach, and the start and multi-mode buttons. bind runs the section binders in
 * a fixed order and styles the start button last, from the startEnabled flag that the button
 * binders write. The button logic is a decision chain. bindButtons resets the views and settles
 * the terminal states, then branches on login state, user identity type and paid type into
 * bindDefaultButton, bindStartButton or bindChargeButton, and some paths end in bindBottomButton,
 * which wires the launch of the live activity. Course info, subscriber and coach data come from
 * detailSections, matched by a sectionType string and cast to the expected entity.
 */
package app.tv.workout.detail.presenter2

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.diagnose.bindLoginButton
import app.recycler.presenter.ItemPresenter
import tv.account.manager.TvAccountManager
import app.tv.course.model.IxbeVexWrapper
import app.tv.qrcode.QrCodeDialog
import app.tv.account.TvAccountManager as TvTrainingAccountHelper
import app.tv.ui.background.setPrimaryBackground
import app.tv.ui.background.setStyledBackground
import app.util.training.buildPrepareText
import app.util.training.trainingStartClick as trackStartClick
import app.util3.applyPadding
import app.util3.dpToPxInt
import app.util3.hide
import app.util3.orZeroInt
import app.util3.selectAndFocus
import app.util3.setEnabledFocusable
import app.util3.show
import app.util4.AppResources
import app.util4.ToastUtils
import app.util4.UrlUtils
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import app.workout.detail.TvLiveDetailViewModel
import com.airbnb.lottie.LottieAnimationView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.activity.TvWorkoutDescriptionActivity
import com.gartetro.androidtv.business.detail.mvp.page.view.TvLiveDetailContentView
import com.gartetro.androidtv.business.multimode.activity.TvMultiModeActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLiveActivity
import com.gartetro.androidtv.widget.TvMarqueeTextView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.commonui.widget.avatar.KeepAvatarListView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import com.gartetro.keep.data.model.keeplive.LiveBottomButtonState
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailCoachEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailDesEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailEntity
import com.gartetro.keep.data.model.keeplive.IxbeVexDetailSubscribeEntity
import tv.browse.label.bindLabel
import tv.browse.label.trainingCardLabel
import tv.browse.label.loadImage

class LiveDetailPresenter(view: TvLiveDetailContentView) :
    ItemPresenter<TvLiveDetailContentView, IxbeVexWrapper>(view) {
    /**
     * Shared state for one bind. bindButtons resets it to true, the button binders set it to false
     * for states that cannot start, and bind reads it at the end to pick the start button's
     * background style.
     */
    var startEnabled = true

    /**
     * Created on first access, which in this class happens only inside the booking click listener
     * in bindStartButton.
     */
    private val viewModel: TvLiveDetailViewModel by lazy { TvLiveDetailViewModel.fromView(view) }

    override fun bind(item: IxbeVexWrapper) {
        val courseDetail = item.courseDetail
        bindCover(courseDetail)
        bindSubscribers(courseDetail)
        bindCourseInfo(courseDetail)
        bindCoach(courseDetail)
        bindButtons(courseDetail, item.courseTitle)

        // This must come after bindButtons, because startEnabled only holds its final value once
        // the whole button chain has run.
        val startView = view.findViewById<TextView>(R.id.textStart)
        startView.setStyledBackground(courseDetail.isChargeCourse(), startEnabled)
    }

    private fun bindCover(courseDetail: IxbeVexDetailEntity) {
        // Without extendInfo the cover image is not loaded and the view keeps whatever it showed
        // before.
        val extendInfo = courseDetail.extendInfo ?: return
        val coverImage = view.findViewById<KeepImageView>(R.id.imgCover)
        coverImage.loadImage(extendInfo.picture, true)
    }

    private fun bindCourseInfo(courseDetail: IxbeVexDetailEntity) {
        // If no section has type courseDetail, or its detail is not an IxbeVexDetailDesEntity, the
        // method returns before touching any view, so date, name, label, plan text and metrics all
        // stay unchanged.
        val desc = courseDetail.detailSections?.find {
            it?.sectionType == "courseDetail"
        }?.sectionDetail as? IxbeVexDetailDesEntity ?: return
        val timeView = view.findViewById<TextView>(R.id.textLiveDate)
        timeView.text = desc.startTime
        val titleView = view.findViewById<TvMarqueeTextView>(R.id.textWorkoutName)
        titleView.text = desc.name
        // Only charge courses get the training card label. Other courses pass null to bindLabel.
        val labels = if (courseDetail.isChargeCourse()) {
            listOf(trainingCardLabel)
        } else {
            null
        }
        bindLabel(
            view.findViewById(R.id.primeTag),
            view.findViewById(R.id.imgPrimeTagIcon),
            view.findViewById(R.id.textPrimeTag),
            labels
        )
        val planInfoText = view.findViewById<TextView>(R.id.textPlanDetail)
        planInfoText.setPrimaryBackground(courseDetail.isChargeCourse())
        // A null detail and an empty introduce both end up as an empty string. That gives a
        // disabled plan text showing live_start_now, and no click listener is set.
        val introduce = desc.detail?.introduce ?: ""
        if (introduce.isEmpty()) {
            planInfoText.text = AppResources.getString(R.string.live_start_now)
            planInfoText.setEnabledFocusable(false)
        } else {
            planInfoText.text = AppResources.getFormattedString(R.string.live_detail_plan, introduce)
            planInfoText.setEnabledFocusable(true)
            planInfoText.setOnClickListener {
                // The text is built when the user clicks. detail cannot be null here, because a
                // null detail would have produced an empty introduce and taken the other branch.
                val text = desc.detail.buildPrepareText()
                TvWorkoutDescriptionActivity.start(
                    view.context,
                    "",
                    desc.name,
                    text,
                )
            }
        }

        // metaInfo is checked only after the plan text is bound. When it is missing, only the
        // calorie, duration and difficulty views are left untouched.
        val meta = desc.metaInfo ?: return
        val calorieView = view.findViewById<TextView>(R.id.textCalorie)
        calorieView.text = meta.calories.toString()
        val durationView = view.findViewById<TextView>(R.id.textDuration)
        // This is plain division by 60. With an integer duration of 1830 it shows 30, and the
        // remainder is dropped.
        durationView.text = (meta.duration / 60).toString()
        // The raw difficulty value is looked up in WorkoutDifficult. kName goes to the difficulty
        // view and chineseName goes to its unit view.
        val difficultyInfo = WorkoutDifficult.getByDifficult(meta.difficulty)
        val difficultyView = view.findViewById<TextView>(R.id.textDifficulty)
        difficultyView.text = difficultyInfo.kName
        val difficultyUnitView = view.findViewById<TextView>(R.id.textDifficultyUnit)
        difficultyUnitView.text = difficultyInfo.chineseName
    }

    private fun bindSubscribers(courseDetail: IxbeVexDetailEntity) {
        val subscribe = courseDetail.detailSections?.find {
            it?.sectionType == "subscribe"
        }?.sectionDetail as? IxbeVexDetailSubscribeEntity
        // Null avatars are dropped and empty strings are filtered out. A missing section or user
        // list gives an empty list.
        val avatars = subscribe?.subscribeUsers?.mapNotNull { it.avatar }?.filter { it.isNotEmpty() } ?: emptyList()

        // The avatar group is hidden even when count is non-zero, if no user has a usable avatar.
        if (subscribe == null || subscribe.count == 0 || avatars.isEmpty()) {
            view.findViewById<Group>(R.id.groupAvatar).hide()
            return
        }
        // A missing extendInfo or buttonState is not in this list, so it gets the watched wording.
        // For example, REPLAY with count 12 formats live_watching_count with 12.
        val isLive = listOf(
            LiveBottomButtonState.PROCESS_VIDEO,
            LiveBottomButtonState.REPLAY
        ).contains(courseDetail.extendInfo?.buttonState)
        val textSubscribeCount = if (isLive) {
            AppResources.getFormattedString(R.string.live_watching_count, subscribe.count)
        } else {
            AppResources.getFormattedString(R.string.live_watched_count, subscribe.count)
        }
        view.findViewById<TextView>(R.id.textSubscribeCount).text = textSubscribeCount

        view.findViewById<KeepAvatarListView>(R.id.viewAvatarList).setData(avatars)
        view.findViewById<Group>(R.id.groupAvatar).show()
    }

    /**
     * The entry is mapped through mapEntryToSource before use. Every parameter, null ones
     * included, is handed to UrlUtils.appendParams.
     */
    private fun buildPrimeUrl(kmEntry: String?, kmFeature: String?, primePlanId: String?): String {
        val entry = mapEntryToSource(kmEntry)
        return UrlUtils.appendParams(
            "https://m.vendor.example/prime-fe/prime/selling/live?fullscreen=true&kpwebbtntitlecolor=584f60",
            mapOf(
                "pageType" to "Android_TV",
                "km_entry" to entry,
                "km_feature" to kmFeature,
                "km_pay_page" to "Android_TV",
                "prime_plan_id" to primePlanId,
            )
        )
    }

    // Maps the page the user came from to the km_entry value of the prime page.
    private fun mapEntryToSource(entry: String?): String? {
        // Matching is exact. For example, "selector" gives TV_explore, while any value not listed,
        // null included, gives null.
        return when (entry) {
            "history", "recommend" -> "TV_my_course"
            "collection", "explore", "selector" -> "TV_explore"
            "schema" -> "TV_mine"
            else -> null
        }
    }

    /**
     * The receiver is nullable. A null entity or baseInfo returns false, and only a paidType equal
     * to "charge" returns true.
     */
    private fun IxbeVexDetailEntity?.isChargeCourse(): Boolean {
        return this?.baseInfo?.paidType == "charge"
    }

    /**
     * Only identity types 1, 2 and 3 pass. The 0 that bindButtons gets from orZeroInt for a
     * missing value fails.
     */
    private fun isValidUserType(userType: Int): Boolean {
        return userType == 1 || userType == 2 || userType == 3
    }

    private fun showWebDialog(context: Context, url: String) {
        QrCodeDialog(context, url).show()
    }

    /**
     * Adjusts the visuals only for LIVING and EARLY_INTO, then always sets the click that launches
     * the live activity. LIVING shows both animations and replaces the padding with left-only
     * padding on both buttons, overriding the reset done in bindButtons. EARLY_INTO shows only the
     * main animation and widens the start button.
     */
    private fun bindBottomButton(
        bottomButtonState: LiveBottomButtonState,
        courseId: String,
        courseDetail: IxbeVexDetailEntity,
    ) {
        if (bottomButtonState == LiveBottomButtonState.LIVING) {
            view.findViewById<LottieAnimationView>(R.id.viewLiveLottie).show()
            view.findViewById<TextView>(R.id.textStart)
                .setPadding(AppResources.getDimensionPixelSize(R.dimen.start_live_text_padding), 0, 0, 0)
            view.findViewById<LottieAnimationView>(R.id.viewLiveMultiLottie).show()
            view.findViewById<TextView>(R.id.textStartMulti)
                .setPadding(AppResources.getDimensionPixelSize(R.dimen.start_live_text_padding), 0, 0, 0)
        } else if (bottomButtonState == LiveBottomButtonState.EARLY_INTO) {
            view.findViewById<LottieAnimationView>(R.id.viewLiveLottie).show()
            val startView = view.findViewById<TextView>(R.id.textStart)
            startView.setPadding(AppResources.getDimensionPixelSize(R.dimen.start_live_text_padding), 0, 0, 0)
            // Assigning layoutParams back to the view is what applies the new width.
            val lp = startView.layoutParams
            lp.width = AppResources.getDimensionPixelSize(R.dimen.live_live_item_width)
            startView.layoutParams = lp
        }

        view.findViewById<TextView>(R.id.textStart).setOnClickListener {
            // Every state except REPLAY, EARLY_INTO included, launches in live mode. The tracking
            // call runs after the launch.
            val isLive = (bottomButtonState != LiveBottomButtonState.REPLAY)
            TvTrainingLiveActivity.start(
                view.context,
                courseId,
                TvTrainingAccountHelper.buildAccountItems(false),
                isLive,
            )
            trackStartClick(courseDetail, 1)
        }
    }

    private fun bindChargeButton(
        bottomButtonState: LiveBottomButtonState,
        courseDetail: IxbeVexDetailEntity,
        kmEntry: String?,
    ) {
        // This is a charge course for a logged-in user whose identity type is not 1 to 3. The
        // start button becomes a wrap-content purchase button with 30dp side padding. The URL is
        // built once at bind time, and the click opens it in a QR code dialog. startEnabled stays
        // true, so the enabled style is kept.
        if (courseDetail.isChargeCourse()) {
            val startView = view.findViewById<TextView>(R.id.textStart)
            val lp = startView.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            startView.applyPadding(left = 30.dpToPxInt(), right = 30.dpToPxInt())
            startView.layoutParams = lp
            startEnabled = true
            startView.text = AppResources.getString(R.string.live_un_prime_button_text)
            val url = buildPrimeUrl(kmEntry, "keep_livevod", courseDetail.baseInfo?.ixbeVexId)
            startView.setOnClickListener {
                showWebDialog(startView.context, url)
            }

            view.findViewById<TextView>(R.id.textStartMulti).hide()
            return
        }
        // Courses that are not charge courses go the normal start path whatever the user type is.
        bindStartButton(bottomButtonState, courseDetail)
    }

    private fun bindStartButton(
        bottomButtonState: LiveBottomButtonState,
        courseDetail: IxbeVexDetailEntity,
    ) {
        // NOT_START returns without calling bindBottomButton, so no launch listener is set in
        // either case. An already ordered course shows a disabled not-started button with a wait
        // toast. Otherwise the click books the course through viewModel.
        if (bottomButtonState == LiveBottomButtonState.NOT_START) {
            if (courseDetail.extendInfo?.order == true) {
                val startView = view.findViewById<TextView>(R.id.textStart)
                startEnabled = false
                startView.text = AppResources.getString(R.string.live_not_start)
                startView.setOnClickListener { ToastUtils.showResText(R.string.live_please_wait) }
            } else {
                view.findViewById<TextView>(R.id.textStart).setOnClickListener {
                    viewModel.bookIxbeVex()
                    trackStartClick(courseDetail, 1)
                }
            }
            return
        }
        // A missing baseInfo or id falls back to an empty string, so the click listener is still
        // set.
        bindBottomButton(bottomButtonState, courseDetail.baseInfo?.ixbeVexId ?: "", courseDetail)
    }

    private fun bindButtons(courseDetail: IxbeVexDetailEntity, source: String?) {
        // A missing extendInfo or buttonState is treated as CANCEL, which the list check below
        // turns into a disabled no-op button.
        val bottomButtonState = courseDetail.extendInfo?.buttonState ?: LiveBottomButtonState.CANCEL
        // These steps reset everything later branches may change: animations, padding, focus,
        // startEnabled, text and width. Each bind then starts from the same baseline, whatever an
        // earlier bind set.
        view.findViewById<LottieAnimationView>(R.id.viewLiveLottie).hide()
        view.findViewById<LottieAnimationView>(R.id.viewLiveMultiLottie).hide()
        val multiPadding = AppResources.getDimensionPixelSize(R.dimen.start_live_text_padding)
        view.findViewById<TextView>(R.id.textStartMulti).setPadding(multiPadding, 0, multiPadding, 0)
        val startView = view.findViewById<TextView>(R.id.textStart)
        startView.selectAndFocus()
        startEnabled = true
        startView.text = AppResources.getString(bottomButtonState.resId)
        startView.setPadding(0, 0, 0, 0)
        val layoutParams = startView.layoutParams
        layoutParams.width = AppResources.getDimensionPixelSize(R.dimen.start_button_width)
        startView.invalidate()

        val multiStartView = view.findViewById<TextView>(R.id.textStartMulti)
        // The multi-mode button always gets the enabled style. Only the paid type varies.
        multiStartView.setStyledBackground(courseDetail.isChargeCourse(), true)
        // The multi-mode button is offered only for LIVING and REPLAY, in live mode unless the
        // state is REPLAY. Later charge or login branches may hide it again.
        if (bottomButtonState == LiveBottomButtonState.LIVING || bottomButtonState == LiveBottomButtonState.REPLAY) {
            multiStartView.show()
            multiStartView.setOnClickListener {
                val isLive = bottomButtonState != LiveBottomButtonState.REPLAY
                TvMultiModeActivity.startWithLive(view.context, courseDetail, isLive)
            }
        } else {
            multiStartView.hide()
        }

        // Terminal states disable the button and replace any earlier listener with an empty one.
        // They return before the login and user checks.
        if (
            listOf(
                LiveBottomButtonState.CANCEL,
                LiveBottomButtonState.EXPIRED,
                LiveBottomButtonState.OFFLINE,
            ).contains(bottomButtonState)
        ) {
            startEnabled = false
            startView.setOnClickListener {}
            return
        }

        // PROCESS_VIDEO is handled before the login check, so logged-out users see the same toast.
        if (bottomButtonState == LiveBottomButtonState.PROCESS_VIDEO) {
            startEnabled = false
            startView.setOnClickListener { ToastUtils.showResText(R.string.live_not_available) }
            return
        }

        // Logged-out users skip the identity check completely.
        if (TvAccountManager.isLoggedIn().not()) {
            bindDefaultButton(bottomButtonState, courseDetail)
            return
        }

        // A null liveUser or identity type becomes 0 and goes to bindChargeButton. For example,
        // type 2 goes to bindStartButton and type 4 goes to bindChargeButton.
        if (isValidUserType(courseDetail.liveUser?.userIdentityType.orZeroInt())) {
            bindStartButton(bottomButtonState, courseDetail)
        } else {
            bindChargeButton(bottomButtonState, courseDetail, source)
        }
    }

    /**
     * This is the logged-out branch. Charge courses get a login button with no multi-mode button.
     * NOT_START is disabled with a toast and cannot be booked, unlike in bindStartButton. Any
     * other state gets the normal launch through bindBottomButton.
     */
    private fun bindDefaultButton(
        bottomButtonState: LiveBottomButtonState,
        courseDetail: IxbeVexDetailEntity,
    ) {
        if (courseDetail.isChargeCourse()) {
            bindLoginButton(view.findViewById<TextView>(R.id.textStart))
            view.findViewById<TextView>(R.id.textStartMulti).hide()
            return
        }

        if (bottomButtonState == LiveBottomButtonState.NOT_START) {
            val startView = view.findViewById<TextView>(R.id.textStart)
            startEnabled = false
            // This string comes from the pagemonitor module's resources, not from this app's R.
            startView.text = AppResources.getString(
                com.gartetro.keep.pagemonitor.R.string.kl_detail_course_not_started
            )
            startView.setOnClickListener { ToastUtils.showResText(R.string.live_can_not_prepare) }
            view.findViewById<TextView>(R.id.textStartMulti).hide()
            return
        }

        bindBottomButton(bottomButtonState, courseDetail.baseInfo?.ixbeVexId ?: "", courseDetail)
    }

    /**
     * If there is no coach section, or it has no coachInfo, the avatar and name views are left as
     * they were.
     */
    private fun bindCoach(courseDetail: IxbeVexDetailEntity) {
        val coach = courseDetail.detailSections?.find {
            it?.sectionType == "coach"
        }?.sectionDetail as? IxbeVexDetailCoachEntity ?: return

        val liveCoach = coach.coachInfo ?: return
        view.findViewById<KeepUserAvatarView>(R.id.imgCoachAvatar).setAvatar(liveCoach.avatar)
        view.findViewById<TextView>(R.id.textCoachName).text = liveCoach.name
    }
}
