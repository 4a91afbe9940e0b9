/*
 * Keeps the background-music switch setting in an activity-scoped ViewModel. setBgMusicSwitch
 * writes the preference, calls onInit on the provider, then publishes the value, while
 * refreshBgMusicSwitch only republishes the stored value. Observers of switchType see each change,
 * and both methods use LiveData's setValue, so they must run on the main thread.
 */
package app.tv.settings.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.prefs.provider.PreferenceProviders
import app.util4.ActivityUtils
import com.gartetro.keep.data.model.androidtv.TvBgMusicSwitchType

class TvBgMusicViewModel : ViewModel() {
    val switchType = MutableLiveData<TvBgMusicSwitchType>()

    fun refreshBgMusicSwitch() {
        switchType.value = PreferenceProviders.instance.tvDataProvider.bgMusicSwitchType
    }

    fun setBgMusicSwitch(switchType: TvBgMusicSwitchType) {
        PreferenceProviders.instance.tvDataProvider.apply {
            bgMusicSwitchType = switchType
            onInit()
        }
        this.switchType.value = switchType
    }

    companion object {
        fun getInstance(view: View): TvBgMusicViewModel {
            // The cast throws when the lookup gives null or an activity that is not a
            // FragmentActivity.
            val fragmentActivity = ActivityUtils.getActivity(view) as FragmentActivity
            return getInstanceFromActivity(fragmentActivity)
        }

        fun getInstanceFromActivity(activity: FragmentActivity): TvBgMusicViewModel {
            return ViewModelProviders.of(activity).get(TvBgMusicViewModel::class.java)
        }
    }
}
