/*
 * Wraps the QR code bitmap that PrimeContentPresenter shows on bind.
 */
package app.tv.training.prime.model

import android.graphics.Bitmap
import com.gartetro.keep.data.model.BaseModel

class QrCodeModel(val qrCodeBitmap: Bitmap) : BaseModel()
