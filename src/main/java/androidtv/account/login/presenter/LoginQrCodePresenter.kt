/*
 * Shows the QR code login step. bind makes the view visible only in the QR_CODE login state and,
 * when the model carries a URL, renders that URL as a QR bitmap. The two fields are handled
 * independently, so either may be null without affecting the other.
 */
package androidtv.account.login.presenter

import android.widget.ImageView
import android.widget.ProgressBar
import app.account.args.TvAccountArgs
import app.recycler.presenter.ItemPresenter
import app.tv.login.TvLoginViewModel
import app.util3.hide
import app.util3.setVisible
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginQRCodeView
import tv.login.track.QrCodeGenerator
import tv.login.track.TvLoginTracker

class LoginQrCodePresenter(
    view: TvLoginQRCodeView
): ItemPresenter<TvLoginQRCodeView, TvAccountArgs>(view) {

    override fun bind(model: TvAccountArgs) {
        model.entryState?.apply {
            this@LoginQrCodePresenter.view.setVisible(this == TvLoginViewModel.LoginState.QR_CODE)
        }
        model.qrCodeUrl?.apply {
            showQrCode(this)
        }

    }

    /**
     * The loading spinner is hidden even when generation returns null, which leaves the image
     * empty. The show event is tracked only after a bitmap is set.
     */
    private fun showQrCode(url: String) {
        view.findViewById<ProgressBar>(R.id.progressLoadingQR).hide()
        val bitmap = QrCodeGenerator.createQrBitmap(url, 400)
        if (bitmap != null) {
            view.findViewById<ImageView>(R.id.imgQR).setImageBitmap(bitmap)
            TvLoginTracker.trackLoginBarcodeShow()
        }
    }

}
