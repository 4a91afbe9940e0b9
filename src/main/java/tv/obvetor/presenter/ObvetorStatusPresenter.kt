/*
 * Shows the connection state of the user's heart-rate band as a clickable icon and keeps a
 * connection to it. bind checks binding in a background coroutine, then shows the icon, paints the
 * current state and connects with stateListener, which repaints on each state change. Clicks and
 * the disconnect dialog set autoConnect to false, which turns on the disconnect and Bluetooth
 * dialogs. bindToken ties each async result to the bind that started it, and release drops the
 * listener and stale results.
 */
package tv.obvetor.presenter

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.device.manager.ManagerProvider
import app.heartrate.device.ConnectionState
import app.obvetor.ble.ObvetorPrefs
import kit.log.DialogType
import app.obvetor.support.ObvetorUtils
import app.obvetor.support.TvRouteHelper
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.ui.dialog.CommonDialog
import app.util3.hide
import app.util3.show
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.ToastUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.activity.TvKirinGuideActivity
import com.gartetro.androidtv.business.obvetor.mvp.view.TvObvetorStatusView
import tv.account.manager.TvAccountManager
import tv.obvetor.model.BindStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObvetorStatusPresenter(view: TvObvetorStatusView) : ItemPresenter<TvObvetorStatusView, BindStatusModel>(view) {

    /**
     * Stops disconnect dialogs from stacking; the dialog's dismiss listener clears it.
     */
    private var dialogShowing = false
    /**
     * Starts true; clicking the connecting or disconnected icon, or the dialog's give-up button,
     * sets it false, which enables the disconnect and Bluetooth dialogs.
     */
    private var autoConnect = true
    /**
     * May be null on devices without Bluetooth, hence the ?. call in connectObvetor.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * Spins the icon about its own center, one turn per 1500 ms, until clearAnimation; started
     * only for CONNECTING.
     */
    private val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
        duration = 1500
    }

    /**
     * Device manager callback: logs, repaints via showStatus, and on DISCONNECTED may raise the
     * lost-connection dialog once. release removes this same instance, so it must stay one object.
     */
    private val stateListener: (ConnectionState, String) -> Unit = { state, mac ->
        Logger.instance.info("TvObvetorStatusPresenter", "onStateChanged->$state->$mac")
        this.showStatus(state)
        when (state) {
            ConnectionState.CONNECTING -> ObvetorUtils.logWithDefaultTag(tag = "status view", block = "connecting")
            ConnectionState.CONNECTED -> ObvetorUtils.logWithDefaultTag(tag = "status view", block = "connected")
            ConnectionState.DISCONNECTED -> {
                ObvetorUtils.logWithDefaultTag(tag = "status view", block = "disconnect")
                // Warn once about the lost connection when the user has taken over connecting
                if (!autoConnect && !dialogShowing && ActivityUtils.isAlive(view.context)) {
                    // The dialog only appears when BLE is ready; otherwise a disconnect just
                    // changes the icon.
                    if (ObvetorUtils.isBleReady()) {
                        dialogShowing = true
                        CommonDialog.Builder(view.context, titleResId = R.string.dlg_connect_fail, contentResId = R.string.dlg_obvetor_device_disconnected_none_bt,
                                negativeResId = R.string.dlg_btn_know, positiveResId = R.string.dlg_give_up_obvetor, positiveListener = { setAutoConnect(false) },
                                dismissListener = DialogInterface.OnDismissListener { dialogShowing = false }).show()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Whether the TV route is available; set at construction and in refreshBound, it drives the
     * red point and the click-time setting call.
     */
    private var obvetorBound: Boolean

    /**
     * Bumped by each bind and by release. Bind takes token 3, release makes it 4, so the late
     * callback sees a mismatch and returns.
     */
    @Volatile
    private var bindToken = 0

    init {
        obvetorBound = TvRouteHelper.isTvRouteAvailable()
    }

    override fun bind(model: BindStatusModel) {
        // Null and false both hide the icon and disconnect every device.
        if (model.bound != true) {
            hideStatus()
            return
        }
        // Runs in GlobalScope, so release does not cancel it; after release or a newer bind its
        // result is ignored (bindToken).
        val token = ++bindToken
        GlobalScope.launch {
            // The status update runs off the main thread; only refreshBound, which touches the
            // view, moves to Main.
            TvAccountManager.updateKirinStatus()
            withContext(Dispatchers.Main) { refreshBound() }
            ObvetorUtils.checkAllBound { bound: Boolean ->
                if (token != bindToken) return@checkAllBound
                val mac = ObvetorPrefs.Settings.deviceMac
                ObvetorUtils.logWithDefaultTag(block = "obvetor bind status = $bound，mac = $mac")
                Logger.instance.info("TvObvetorStatusPresenter", "queryObvetorBindStatus result->$bound")
                if (!bound) {
                    hideStatus()
                    return@checkAllBound
                }
                // Paints the state the device manager already knows, then connects; later changes
                // arrive through stateListener.
                view.show()
                refreshStatus()
                ManagerProvider.getDeviceManager().connectDevice(mac, TvAccountManager.getCurrentUserId(), stateListener)
            }
        }
    }

    override fun release() {
        super.release()
        // Invalidates any in-flight bind so its callback neither shows the view nor connects.
        bindToken++
        ManagerProvider.getDeviceManager().removeCallback(TvAccountManager.getCurrentUserId(), stateListener)
    }

    private fun showEnableBluetoothDialog() {
        // Only when Bluetooth is off, autoConnect is false and the activity is alive; the confirm
        // button runs EnableBluetoothAction.
        if (!ObvetorUtils.isBluetoothEnabled() && !autoConnect && ActivityUtils.isAlive(view.context)) {
            CommonDialog.Builder(view.context, contentResId = R.string.dlg_obvetor_need_open_bt_confirm, positiveResId = R.string.dlg_connect_10s,
                    positiveListener = EnableBluetoothAction).show()
        }
    }

    private fun openKirinGuide() {
        TvKirinGuideActivity.start(view.context)
    }

    private fun refreshBound() {
        obvetorBound = TvRouteHelper.isTvRouteAvailable()
        view.setRedPointVisible(obvetorBound)
    }

    /**
     * Stores the flag and reconnects unless the saved device already reports CONNECTED; both
     * callers pass false.
     */
    private fun setAutoConnect(connect: Boolean) {
        autoConnect = connect
        val mac = ObvetorPrefs.Settings.deviceMac
        if (ManagerProvider.getDeviceManager().getStatus(mac) != ConnectionState.CONNECTED) {
            connectObvetor()
        }
    }

    private fun showStatus(state: ConnectionState) {
        // Each branch yields the icon and its click action as a pair; the click wrapper below runs
        // the action, then onStatusClick.
        val (drawable, event) = when (state) {
            ConnectionState.CONNECTING -> {
                view.startAnimation(rotateAnimation)
                Pair(AppResources.getDrawable(R.drawable.tv_ic_band_connecting), View.OnClickListener {
                    autoConnect = false
                    if (ObvetorUtils.isBleReady()) {
                        ToastUtils.showText(AppResources.getString(R.string.obvetor_tips_connecting))
                    } else {
                        openKirinGuide()
                    }
                })
            }
            ConnectionState.CONNECTED -> {
                view.clearAnimation()
                Pair(AppResources.getDrawable(R.drawable.tv_ic_band_connected), View.OnClickListener {
                    if (ObvetorUtils.isBleReady()) {
                        ToastUtils.showText(AppResources.getString(R.string.obvetor_tips_connected))
                    } else {
                        openKirinGuide()
                    }
                })
            }
            else -> {
                // Every state other than CONNECTING or CONNECTED lands here, DISCONNECTED
                // included.
                DialogType.instance.uploadIfNeeded(true)
                view.clearAnimation()
                Pair(AppResources.getDrawable(R.drawable.tv_ic_band_not_connected), View.OnClickListener {
                    autoConnect = false
                    // setAutoConnect(false) retries the connection, then the guide opens if BLE is
                    // not ready.
                    setAutoConnect(false)
                    if (!ObvetorUtils.isBleReady()) {
                        openKirinGuide()
                    }
                })
            }
        }

        view.setImageDrawable(drawable)
        view.setOnClickListener {
            event.onClick(it)
            onStatusClick()
        }
    }

    /**
     * disconnectAll drops every device, not only the saved one.
     */
    private fun hideStatus() {
        view.clearAnimation()
        view.hide()
        ManagerProvider.getDeviceManager().disconnectAll()
    }

    private fun connectObvetor() {
        // With BLE ready the adapter is asked to enable, and the dialog still shows only if
        // Bluetooth reads off. The connect call below runs either way.
        if (ObvetorUtils.isBleReady()) {
            bluetoothAdapter?.enable()
            showEnableBluetoothDialog()
        }
        val userId = TvAccountManager.getCurrentUserId()
        val mac = ObvetorPrefs.Settings.deviceMac
        ManagerProvider.getDeviceManager().connectDevice(mac, userId, stateListener)
    }

    /**
     * Runs after every branch click; when the route is bound it hides the red point and applies
     * the TV setting with true.
     */
    private fun onStatusClick() {
        if (!obvetorBound) return
        view.setRedPointVisible(false)
        TvRouteHelper.applyTvSetting(true)
    }

    private fun refreshStatus() {
        showStatus(ManagerProvider.getDeviceManager().getStatus(ObvetorPrefs.Settings.deviceMac))
    }

    // Confirm action of the "turn on bluetooth" dialog
    internal object EnableBluetoothAction : Function0<Unit> {

        /**
         * Holds no presenter reference and is handed over as a plain () -> Unit listener.
         */
        override fun invoke() {
            enableBluetooth()
        }

        private fun enableBluetooth() {
            ObvetorUtils.logWithDefaultTag(block = "trun on bt")
            ObvetorUtils.enableBluetooth()
        }
    }
}
