/*
 * Glide transformation that scales an image to fill the requested size. A wider source keeps its
 * right edge and a taller one keeps its bottom edge. Results are drawn into a bitmap taken from
 * the pool. Equality, hash and disk cache key are all constant, so every instance counts as the
 * same transformation in Glide's caches.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RightCropTransform : BitmapTransformation(), Keyed {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        inBitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        // An exact size match returns the input unchanged and takes nothing from the pool.
        if (inBitmap.width == width && inBitmap.height == height) {
            return inBitmap
        }
        val m = Matrix()
        val scale: Float
        val dx: Float
        val dy: Float
        // Compares aspect ratios by cross-multiplying. A wider source is scaled to the target
        // height and shifted left so its right edge stays, e.g. 200x100 into 100x100 gives scale
        // 1, dx -100.
        if (inBitmap.width * height > width * inBitmap.height) {
            scale = height / inBitmap.height.toFloat()
            dx = (width - inBitmap.width * scale)
            dy = 0f
        } else {
            // Taller or equal-ratio source: scaled to the target width and shifted up so its
            // bottom edge stays, e.g. 100x200 into 100x100 gives scale 1, dy -100.
            scale = width / inBitmap.width.toFloat()
            dx = (0 * scale)
            dy = (height - inBitmap.height * scale)
        }
        m.setScale(scale, scale)
        // Offsets are truncated toward zero, e.g. -33.7 becomes -33.
        m.postTranslate(dx.toInt().toFloat(), dy.toInt().toFloat())
        val bitmap: Bitmap = pool.get(width, height, getNonNullConfig(inBitmap))
        // Copies the source's hasAlpha flag to the pooled bitmap.
        TransformationUtils.setAlpha(inBitmap, bitmap)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(inBitmap, m, RightCropTransform.paint)
        canvas.setBitmap(null)
        return bitmap
    }

    fun getNonNullConfig(bitmap: Bitmap): Bitmap.Config {
        // Falls back to ARGB_8888 when the source reports no config.
        return bitmap.config ?: Bitmap.Config.ARGB_8888
    }

    override fun equals(o: Any?): Boolean {
        return o is RightCropTransform
    }

    override fun transformation(): BitmapTransformation = this

    override fun hashCode(): Int = 433455323

    companion object {
        private val ID = "com.gartetro.keep.glide.transform.RightCropTransform"
        /**
         * These bytes form the disk cache key, so changing ID stops earlier cached results from
         * matching.
         */
        private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
        /**
         * One shared paint with dithering and bitmap filtering, used for every draw.
         */
        private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}
