/*
 * Drives the Kirin setup guide by drawing the model's QR code text as an image and putting the
 * Wi-Fi name into the first step's text. On construction it asks for location permission where the
 * SDK is above 26. Only a granted request makes the Wi-Fi view model load Wi-Fi status; that view
 * model is shared through the hosting activity's view model store.
 */
package tv.obvetor.presenter

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import analytics.aop.privacy.PermissionHelper
import h.l.a.b.e.mesh.MeshWifiViewModel
import app.permission.util.PermissionConstants
import app.permission.request.RequestDispatcher
import app.permission.request.callback.PermissionCallback
import app.recycler.presenter.ItemPresenter
import app.util3.getActivity
import app.util3.viewModelLazy
import app.util4.ActivityUtils
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.obvetor.mvp.view.TvKirinGuideView
import tv.obvetor.model.KirinGuideModel
import tv.login.track.QrCodeGenerator

class KirinGuidePresenter(view: TvKirinGuideView) : ItemPresenter<TvKirinGuideView, KirinGuideModel>(view) {

    // View model shared through the hosting activity's store
    private val viewModel: MeshWifiViewModel by view.viewModelLazy(MeshWifiViewModel::class, {
        (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore
    }, null)

    init {
        // At 26 or below nothing is asked, so Wi-Fi status is never loaded from here.
        if (Build.VERSION.SDK_INT > 26) {
            PermissionHelper.requestPermissionsOrConfirm(view.context, PermissionConstants.PERMISSIONS_LOCATION, R.string.v_request_infinite_time_scan) {
                requestPermissions()
            }
        }
    }

    override fun bind(model: KirinGuideModel) {
        model.qrCode?.let {
            // The generator gets 400 as the size; a null bitmap leaves the current image in place.
            val bitmap = QrCodeGenerator.createQrBitmap(it, 400)
            if (bitmap != null) {
                view.findViewById<ImageView>(R.id.imgQR).setImageBitmap(bitmap)
            }
        }
        model.wifiName?.let {
            val text = AppResources.getFormattedString(R.string.obvetor_kirin_guide_step1, it)
            view.findViewById<TextView>(R.id.textStep1Wifi).text = text
        }
    }

    private fun requestPermissions() {
        // Location request tied to the view's activity, with settings forcing and a rationale
        // message set before request() fires it.
        val builder = RequestDispatcher.newBuilder(view.getActivity())
        builder.setPermissions(*PermissionConstants.PERMISSIONS_LOCATION)
        builder.enableForceSettings()
        builder.setRationaleMessage(R.string.obvetor_location_rationale)
        builder.setCallback(object : PermissionCallback {
            override fun onGranted(requestCode: Int) {
                viewModel.loadWifiStatus()
            }

            // Rationale and denial are ignored; only onGranted acts.
            override fun onRationaleRequired(requestCode: Int) {

            }

            override fun onDenied(requestCode: Int) {

            }
        })
        builder.request()
    }
}
