package app.obvetor.support

import android.location.LocationManager

object LocationHelper {
    fun isProviderEnabled(manager: LocationManager, provider: String): Boolean = manager.isProviderEnabled(provider)
}
