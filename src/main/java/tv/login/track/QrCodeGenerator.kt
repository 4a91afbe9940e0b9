/*
 * Renders text into a square QR code bitmap with zxing, optionally with a logo bitmap drawn over
 * its centre. The logo variant draws onto the plain bitmap that createQrBitmap returns.
 */
package tv.login.track

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeGenerator {

    /**
     * 获取普通二维码图片
     *
     * @param content 需要生成二维码的文字，网址等
     * @param widthSize 需要生成的图片宽
     * @return 生成好的bitmap
     */
    fun createQrBitmap(content: String?, widthSize: Int): Bitmap? {
        if (content == null || content.isEmpty()) return null

        val hintMap = mapOf<EncodeHintType, Any>(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L,
                EncodeHintType.MARGIN to 0
        )
        // Margin 0 makes the matrix fill the whole widthSize square with no quiet zone.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthSize, widthSize, hintMap)
        // Pixels start as 0, fully transparent, so only dark modules become opaque black; indexing
        // is row-major, e.g. width 200 puts (3, 2) at 403.
        val pixels = IntArray(widthSize * widthSize)
        for (y in 0 until widthSize) {
            for (x in 0 until widthSize) {
                if (matrix.get(x, y)) {
                    pixels[y * widthSize + x] = 0xff000000.toInt()
                }
            }
        }
        return Bitmap.createBitmap(widthSize, widthSize, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, widthSize, 0, 0, widthSize, widthSize) }
    }

    /**
     * 生成带Logo的二维码
     *
     * @param content 需要生成二维码的文字，网址等
     * @param widthSize 二维码的宽
     * @param logoRatio logo占比
     * @param logo 二维码中间的logo
     * @return 生成好的bitmap
     */
    fun createLogoQrBitmap(content: String?, widthSize: Int, logo: Bitmap, logoRatio: Float = 0.2f): Bitmap? {
        val bitmap = createQrBitmap(content, widthSize) ?: return null
        val canvas = Canvas(bitmap)
        // Centres the logo: width 200 and ratio 0.2 give logoSize 40 and start 80, so it covers 80
        // to 120 on both axes.
        val start = widthSize * (1 - logoRatio) / 2
        val logoSize = (widthSize * logoRatio).toInt()
        // The logo is stretched to a square, so its aspect ratio is not kept.
        canvas.drawBitmap(Bitmap.createScaledBitmap(logo, logoSize, logoSize, true),
                Rect(0, 0, logoSize, logoSize),
                RectF(start, start, start + logoSize, start + logoSize),
                Paint())
        return bitmap
    }
}
