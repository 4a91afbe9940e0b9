/*
 * isPermissionGranted rereads the stored agreement flag on each access. permissionLiveData is a
 * separate instance from PermissionLiveDataHolder's and changes only through callers of
 * getPermissionLiveData.
 */
package analytics.aop.privacy

import app.prefs.provider.PreferenceProviders
import androidx.lifecycle.MutableLiveData

object PermissionState {

private val permissionLiveData = MutableLiveData<Boolean>()

@JvmStatic val isPermissionGranted: Boolean get() = hasStoredPermission()

@JvmStatic fun getPermissionLiveData(): MutableLiveData<Boolean> = permissionLiveData

@JvmStatic fun hasStoredPermission(): Boolean = PreferenceProviders.getDeleteWhenLogoutDataProvider().hasAgreePolicy
}
