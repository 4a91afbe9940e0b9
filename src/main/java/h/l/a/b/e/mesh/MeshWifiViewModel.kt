/*
 * Holds two LiveData values for a mesh screen: a fixed mesh link and text describing the current
 * Wi-Fi connection. openMesh posts the link and then refreshes the Wi-Fi text, and loadWifiStatus
 * can also be called on its own. Both use postValue, so callers need not be on the main thread.
 */
package h.l.a.b.e.mesh

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.util4.AppResources
import app.util4.NetworkUtils
import com.gartetro.androidtv.R

class MeshWifiViewModel(application: Application) : AndroidViewModel(application) {

    val meshLink = MutableLiveData<String>()
    val wifiStatus = MutableLiveData<String>()

    private val appContext = getApplication<Application>().applicationContext

    fun openMesh() {
        meshLink.postValue("keep://kirin/mesh")
        loadWifiStatus()
    }

    fun loadWifiStatus() {
        // When connected, the text comes from WifiInfoHelper applied to the current connection
        // info. Otherwise a disconnected string resource is posted.
        if (NetworkUtils.isWifiConnected(appContext)) {
            val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiStatus.postValue(WifiInfoHelper.getWifiName(wifiManager.connectionInfo))
        } else {
            wifiStatus.postValue(AppResources.getString(R.string.mesh_toolbar_wifi_disconnected))
        }
    }

    companion object Factory {
        /**
         * Scoped to the activity, so every fragment of that activity gets the same instance.
         */
        fun obtain(activity: FragmentActivity): MeshWifiViewModel {
            return ViewModelProvider(activity).get(MeshWifiViewModel::class.java)
        }
    }
}
