/*
 * Decides whether the TV training route is offered and stores that choice. pageMap pairs each
 * training activity class with its view model class; isTvTrainingActivity matches only when the
 * activity's exact runtime class is a key, so subclasses do not match.
 */
package app.obvetor.support

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.obvetor.support.ObvetorUtils.isBleReady
import app.prefs.provider.PreferenceProviders
import app.tv.training.live.LongVideoViewModel
import app.tv.training.live.TvLiveTrainViewModel
import app.tv.training.live.TvTrainingNormalViewModel
import com.gartetro.androidtv.business.training.activity.TvTrainingLiveActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import com.gartetro.androidtv.business.training.activity.TvTrainingNormalActivity

object TvRouteHelper {

val pageMap: Map<Class<out FragmentActivity>, Class<out ViewModel>> = mapOf(
        Pair(TvTrainingLiveActivity::class.java, TvLiveTrainViewModel::class.java),
        Pair(TvTrainingNormalActivity::class.java, TvTrainingNormalViewModel::class.java),
        Pair(TvTrainingLongVideoActivity::class.java, LongVideoViewModel::class.java))

fun isTvRouteAvailable(): Boolean {
    // True only when isBleReady is false and the stored kirinRedPoint flag is not set.
    return !isBleReady() && !PreferenceProviders.deleteWhenLogoutDataProvider.kirinRedPoint
}

fun isTvTrainingActivity(activity: Activity): Boolean {
    return pageMap.keys.any { it == activity.javaClass }
}

fun applyTvSetting(canJump: Boolean) {
    PreferenceProviders.deleteWhenLogoutDataProvider.kirinRedPoint = canJump
    // onInit runs after the write, on the same provider.
    PreferenceProviders.deleteWhenLogoutDataProvider.onInit()
}
}
