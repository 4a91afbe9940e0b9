/*
 * Shows a full-window dialog with a QR code that holds a bind-account link for the current TV
 * user. onCreate sets the layout, stretches the window to match the parent in both directions,
 * then builds the QR bitmap and puts it in the image view. loadQrCode must run after
 * setContentView because it looks the image view up by id.
 */
package app.account.bind

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import app.util3.dpToPxInt
import app.util4.AppResources
import app.util4.UrlUtils
import com.gartetro.androidtv.R
import tv.account.manager.TvAccountManager
import tv.login.track.QrCodeGenerator

/**
 * <pre>
 *     desc  : 关联账号弹窗
 *
 * </pre>
 */
class AccountBindDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_account_dialog)
        setFullScreen()
        loadQrCode()
    }

    /**
     * 加载二维码
     */
    private fun loadQrCode() {
        val params = mapOf(
            "closeAccount" to "true",
            "forTv" to "true",
            "userId" to TvAccountManager.getCurrentUserId()
        )
        val urlInQr = UrlUtils.appendParams("keep://bindaccount", params)
        val size = dpToPxInt(118)
        val logoSrc = BitmapFactory.decodeResource(AppResources.getResources(), R.drawable.tv_ic_account_logo_keep)
        // The generator can return null, and then the image view keeps what the layout gave it.
        val bitmap = QrCodeGenerator.createLogoQrBitmap(urlInQr, size, logoSrc)
        bitmap?.let {
            findViewById<ImageView>(R.id.imgQR).setImageBitmap(it)
        }
    }

    private fun setFullScreen() {
        val window = window
        if (window != null) {
            val windowParams = window.attributes
            // The edited attributes are assigned back to the window because that assignment is
            // what applies the new size.
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = windowParams
        }

    }
}
