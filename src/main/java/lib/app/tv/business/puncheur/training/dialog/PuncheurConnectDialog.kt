package lib.app.tv.business.puncheur.training.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.gartetro.keep.commonui.uilib.ProgressDialog
import app.util4.AppResources
import com.gartetro.androidtv.R
import platform.core.business.device.ble.BleDevice
import platform.core.business.device.ble.DeviceListener
import platform.core.business.device.puncheur.PuncheurTrainingManager

/**
 * Shown while the training page connects to the bike (made when shown: the page builds this
 * before it is created). Once the bike is connected the page starts again, now with its bike, and
 * the dialog closes; if the bike cannot be reached it closes too. Closing it tells
 * [onDismissListener].
 */
class PuncheurConnectDialog(
    private val activity: Activity,
    private val onDismissListener: DialogInterface.OnDismissListener
) {
    private var dialog: ProgressDialog? = null

    private val connection = object : DeviceListener {
        override fun onDeviceConnected(bleDevice: BleDevice<*>?) {
            activity.startActivity(Intent(activity.intent))
            dialog?.dismiss()
        }

        override fun onDeviceDisconnected(bleDevice: BleDevice<*>?) {
            dialog?.dismiss()
        }

        override fun onDeviceError(bleDevice: BleDevice<*>?, errorCode: Int) {
            dialog?.dismiss()
        }
    }

    fun showDialog() {
        PuncheurTrainingManager.getInstance().register(DeviceListener::class.java, connection)
        dialog = ProgressDialog.createDialog(activity).apply {
            setMessage(AppResources.getString(R.string.puncheur_connecting))
            setOnDismissListener {
                PuncheurTrainingManager.getInstance().unregister(DeviceListener::class.java, connection)
                onDismissListener.onDismiss(it)
            }
            show()
        }
    }
}
