/*
 * Binds one participant's workout item to a tile showing an avatar, a heart-rate chart and a
 * calorie chart. bind sets visibility first. If the item carries workout data, it then binds the
 * user and avatar, and finally the readings and connection state. The presenter keeps state across
 * binds: the last known user, the last applied connection state, the last highlight flag and
 * whether the avatar was loaded. Later binds with partial data fall back on that state, and status
 * views change only when the state does.
 */
package tv.training.heartrate.presenter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.heartrate.device.ConnectionState
import app.heartrate.device.UserProfile
import app.obvetor.support.ObvetorUtils
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.util3.invisible
import app.util3.orZeroFloat
import app.util3.setVisible
import app.util4.AppResources
import com.airbnb.lottie.LottieAnimationView
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.multi.view.TvTrainingMultiHeartRateView
import com.gartetro.androidtv.business.training.mvp.multi.widget.TvChartViewWithData
import com.gartetro.keep.commonui.uilib.CircularImageView
import tv.obvetor.model.UserWorkoutModel
import tv.training.longvideo.item.LongVideoItemModel

class TvHeartRatePresenter(view: TvTrainingMultiHeartRateView) :
	ItemPresenter<TvTrainingMultiHeartRateView, LongVideoItemModel>(view) {
	/**
	 * Last non-null user seen; it is kept when later items omit userInfo.
	 */
	var user: UserProfile? = null
	/**
	 * Last connection state applied to the views. It starts at NONE, so the first non-NONE state
	 * that reaches the check in bindHeartRate updates the views.
	 */
	var status = ConnectionState.NONE
	/**
	 * Null until an item carries a highlighted flag; while it stays null, a tile that is not
	 * VISIBLE is set invisible.
	 */
	var lastVisible: Boolean? = null
	var avatarLoaded = false
	
	/**
	 * Both charts start at "0" with their own icon, unit and stroke colour; only the calorie chart
	 * calls adjustChartLayout.
	 */
	init {
		with(view.viewForId<TvChartViewWithData>(R.id.viewChartHeartRate)) {
			iconDrawable = AppResources.getDrawable(R.drawable.tv_icon_heart_rate)
			unitText = AppResources.getString(R.string.tv_training_unit_heart_rate)
			textNum = "0"
			strokeColor = AppResources.getColor(R.color.tv_multi_stoke_heart_rate)
		}
		
		with(view.viewForId<TvChartViewWithData>(R.id.viewChartCalorie)) {
			iconDrawable = AppResources.getDrawable(R.drawable.tv_icon_calorie)
			unitText = AppResources.getString(R.string.tv_training_unit_calorie)
			textNum = "0"
			strokeColor = AppResources.getColor(R.color.tv_multi_stoke_calorie)
			adjustChartLayout()
		}
	}
	
	override fun bind(item: LongVideoItemModel) {
		bindVisibility(item)
		// Items without workout data only update visibility; the user and readings stay as they
		// were.
		val userWorkoutData = item.item ?: return
		bindUser(userWorkoutData)
		bindHeartRate(userWorkoutData)
	}
	
	fun bindHeartRate(data: UserWorkoutModel) {
		Logger.info("TvKirinManager", "bindHeartRate->$data")
		val originalStatus = data.connectStatus
		var currentStatus: ConnectionState? = originalStatus
		if (originalStatus != null) {
			Logger.info("TvKirinManager", "bindHeartRate->status->pre->$originalStatus")
		}
		// With a valid signal, calorie and heart rate are pushed and the reported connectStatus is
		// used unchanged. Otherwise a CONNECTED state from the item, or from the stored status
		// when the item has none, is downgraded to DISCONNECTED so the charts hide. Example:
		// stored CONNECTED, item status null, invalid heart rate gives DISCONNECTED.
		if (ObvetorUtils.isValidSignal(data.heartRate)) {
			data.calorie?.let { updateCalorie(it.toFloat()) }
			data.heartRate?.let { updateHeartRate(it.toInt()) }
		} else if ((originalStatus ?: status) == ConnectionState.CONNECTED) {
			currentStatus = ConnectionState.DISCONNECTED
		}
		if (currentStatus != null) {
			Logger.info("TvKirinManager", "bindHeartRate->status->after->$currentStatus")
		}
		val useStatus = currentStatus
		// Views change only when a non-null state differs from the stored one, so repeated
		// identical states cause no redraw.
		if (useStatus != null && status !== useStatus) {
			Logger.logger.log(
					"HeartRatePresenter",
					"onDeviceStatusChange for mac->${user?.deviceName}->old->$status->new->$useStatus->original->${data.connectStatus}"
			)
			status = useStatus
			updateStatusViews(useStatus)
		}
	}
	
	fun bindVisibility(data: LongVideoItemModel) {
		data.highlighted?.let { showed ->
			view.setVisible(showed)
			lastVisible = showed
		}
		if (lastVisible == null && view.visibility != View.VISIBLE) {
			view.invisible()
		}
	}
	
	fun bindUser(data: UserWorkoutModel) {
		if (data.userInfo != null) {
			user = data.userInfo
		}
		val userInfo = user
		val isMainUser = data.isMainUser
		bindAvatar(userInfo, isMainUser)
	}
	
	/**
	 * The loading animation shows only while CONNECTING, and both charts only while CONNECTED; any
	 * other state, such as DISCONNECTED or NONE, hides all three.
	 */
	fun updateStatusViews(status: ConnectionState) {
		val metrics = view.context.resources.displayMetrics
		val connecting = status === ConnectionState.CONNECTING
		val loadingView = view.viewForId<LottieAnimationView>(R.id.imgLoading)
		loadingView.setVisible(connecting)
		val isConnected = status === ConnectionState.CONNECTED
		val calorieView = view.viewForId<TvChartViewWithData>(R.id.viewChartCalorie)
		calorieView.setVisible(isConnected)
		val hrView = view.viewForId<TvChartViewWithData>(R.id.viewChartHeartRate)
		hrView.setVisible(isConnected)
	}
	
	fun updateCalorie(calorie: Float) {
		Logger.logger.log("HeartRatePresenter", "updateCalorie->$calorie")
		// Zero or negative calories are ignored, so the chart and text keep the last positive
		// value; the text drops the fraction, so 12.7 shows as 12.
		if (calorie > 0) {
			val calorieView = view.viewForId<TvChartViewWithData>(R.id.viewChartCalorie)
			calorieView.addValue(calorie)
			calorieView.textNum = calorie.toInt().toString()
		}
	}
	
	fun updateHeartRate(bpm: Int?) {
		Logger.logger.log("HeartRatePresenter", "updateHeartRate->$bpm")
		val hrView = view.viewForId<TvChartViewWithData>(R.id.viewChartHeartRate)
		// A null bpm is plotted as 0.
		hrView.addValue(bpm?.toFloat().orZeroFloat())
		hrView.textNum = bpm.toString()
	}
	
	fun bindAvatar(user: UserProfile?, isMainUser: Boolean) {
		// The flag is set once a portrait URL has been loaded; binds without a user or portrait
		// URL leave it unset so a later bind can load the avatar.
		if (avatarLoaded) {
			return
		}
		if (user == null
		) {
			return
		}
		val portraitUrl = user.portraitUrl
		if (portraitUrl == null) {
			return
		} else {
			// The flag is set right after this load call, so only the first portrait URL seen is
			// loaded; later URLs for the same tile are ignored.
			view.viewForId<CircularImageView>(R.id.imgPortrait)
					.loadImageWithStyle(portraitUrl, R.drawable.tv_avatar_placeholder)
			avatarLoaded = true
			if (!isMainUser) {
				view.viewForId<CircularImageView>(R.id.imgPortrait).apply {
					val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
					// anchor this constraint of the portrait to the parent (id 0)
					layoutParams.rightToRight = 0
					this.layoutParams = layoutParams
				}
			}
		}
	}
}
