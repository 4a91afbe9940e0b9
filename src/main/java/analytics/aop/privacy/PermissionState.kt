@file:JvmName("PermissionState")

package analytics.aop.privacy

import app.prefs.provider.PreferenceProviders
import d.n.t_2

private val permissionLiveData = t_2<Boolean>()

/**
 * Read from preferences on every access; nothing is cached here.
 */
val isPermissionGranted: Boolean get() = hasStoredPermission()

fun getPermissionLiveData(): t_2<Boolean> = permissionLiveData

fun hasStoredPermission(): Boolean = PreferenceProviders.getDeleteWhenLogoutDataProvider().isHasAgreePolicy
