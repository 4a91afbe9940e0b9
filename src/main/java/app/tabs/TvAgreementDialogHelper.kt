/*
 * Shows the privacy agreement dialog until permission is stored; confirming it sets up the device
 * id, the channel report, analytics and possibly the Kirin manager.
 */
package app.tabs

import analytics.aop.privacy.PermissionState
import analytics.aop.proxy.AppInitializer
import analytics.core.Analytics
import android.content.Context
import app.device.manager.kirin.TvKirinManager
import app.obvetor.support.ObvetorUtils
import app.tv.privacy.PrivacyAgreementDialog
import device.util.DeviceIdHelper

fun showAgreementIfNeeded(context: Context) {
    if (!PermissionState.hasStoredPermission()) {
        // Analytics and the Kirin start check the stored permission again instead of assuming that
        // the confirm step stored it.
        PrivacyAgreementDialog(context, confirmCallback = {
            DeviceIdHelper.initDeviceId(context)
            PermissionState.getPermissionLiveData().value = true
            AppInitializer.reportChannel(context)
            Analytics.setEnabled(PermissionState.hasStoredPermission())
            if (!ObvetorUtils.isBleReady() && PermissionState.hasStoredPermission()) {
                TvKirinManager.start()
            }
        }).show()
    }
}
