/*
 * Full-screen dialog showing a QR code for schema with a logo bitmap. onCreate sets the layout
 * first because setFullScreen needs the window and showQrCode needs the imgQR view.
 */
package app.tv.qrcode

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.gartetro.androidtv.R
import app.util3.dpToPxInt
import app.util4.AppResources
import app.util4.UrlUtils
import tv.login.track.QrCodeGenerator

class QrCodeDialog(context: Context, val schema: String) : Dialog(context, R.style.KeepDialogAlpha) {

    /**
     * 生成二维码
     */
    private fun showQrCode() {
        val finalUrl = UrlUtils.appendParams(schema, emptyMap())
        // 118 dp is converted to pixels for the side length of the bitmap.
        val sideLengthPx = dpToPxInt(118)
        val logo = BitmapFactory.decodeResource(AppResources.getResources(), R.drawable.tv_ic_account_logo_keep)
        val logoQrCode = QrCodeGenerator.createLogoQrBitmap(finalUrl, sideLengthPx, logo)
        // If generation returns null, the image view keeps whatever the layout gave it.
        if (logoQrCode != null) {
            findViewById<ImageView>(R.id.imgQR).setImageBitmap(logoQrCode)
        }
    }

    private fun setFullScreen() {
        val window = window
        if (window != null) {
            val attrs = window.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The attributes are assigned back so the new size reaches the window.
            window.attributes = attrs
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_qr_code)
        setFullScreen()
        showQrCode()
    }

}
