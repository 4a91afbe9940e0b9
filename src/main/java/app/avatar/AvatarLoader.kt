/*
 * Loads an avatar bitmap and hands it to a Callback. load() first skips detached views or
 * contexts. It then draws a text placeholder when text is given but url is empty, and otherwise
 * fetches url through Glide, using the view when there is one and the context when there isn't. A
 * failed view load falls back to the text placeholder. loadBitmap() is a separate path: it decodes
 * the drawable resource whose id is held in height, scales it to size, and caches it in
 * BitmapCache.
 */
package app.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import app.graphics.scale
import app.image.options.data.CacheKey
import app.image.text.TextPlaceholderUtils
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.BitmapCache
import app.util4.WeakRefDelegate
import app.util4.lazyNone as simpleLazy
import app.util.task.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gartetro.keep.common.utils.ViewUtils

/**
 * @param callbacks 图片事件
 * @param view      View 用来加载asBitmap
 * @param text      显示默认头像时，用来画的头像text
 * @param size      px, 图片大小
 */
class AvatarLoaderImpl(

        private var size: Int,
        private val width: Int,
        val height: Int,
        private val url: String,
        val tag: String? = url,
        val callbacks: Callback,
        private val text: String? = null,
        private val view: View? = null,
        private val context: Context? = null) {

    /**
     * Every delivery goes through this nullable reference, so when it yields null the result is
     * dropped.
     */
    private val callbackWef by WeakRefDelegate { callbacks }

    /**
     * Used only when there is no view; unlike ViewTarget it adds no text-placeholder fallback on
     * failure.
     */
    private val target : SimpleTarget<Bitmap> =  object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            callbackWef?.onBitmapReady(bitmap, tag,false)
        }
    }

    fun load() {
        if (view != null && ActivityUtils.isViewDetached(view)) {
            return
        }
        if (context != null && ActivityUtils.isContextDetached(context)) {
            return
        }
        // A non-empty text with an empty url is drawn instead of requested; with a url, text
        // serves only as ViewTarget's failure fallback.
        if (!text.isNullOrEmpty() && url.isEmpty()) {
            loadTextPlaceholder()
            return
        }

        val targetView: View? = view
        if (targetView != null) {
            // override takes width then height, so size sets the width and width sets the height.
            Glide.with(targetView.context).asBitmap().load(url).override(size, width).into(createViewTarget(targetView))
        } else if (context != null) {

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(size, width)
                    .into(target)
        }
    }

    fun createViewTarget(view: View): CustomViewTarget<View, Bitmap> = ViewTarget(view)

    fun loadBitmap() {

        // height is used as a drawable resource id, so non-positive ids are skipped.
        if (height <= 0){
            return
        }
        // Joins resource id and target width, e.g. id 7 and size 96 give "7-96".
        val key = "$height-$size"
        val bitmap = BitmapCache[key]

        if (bitmap != null) {
            callbackWef?.onBitmapReady(bitmap, tag,true)
        } else {
            TaskUtils.execute({
                val options = BitmapFactory.Options()
                // A bounds-only decode reads dimensions and densities without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeResource(AppResources.getResources(), height, options)
                val densityScale = options.inTargetDensity.toFloat() / options.inDensity
                // outWidth times the target-to-source density ratio, plus 0.5 for rounding, e.g.
                // 70 at ratio 2 gives 140.5.
                val w = options.outWidth * densityScale + 0.5f
                // Lazy: the full decode runs on first read, at the latest in the cache put below.
                val bitmap by simpleLazy { BitmapFactory.decodeResource(AppResources.getResources(), height) }
                val bitmapWidth = if (w <= 0) bitmap.width.toFloat() else w
                // Factor that brings the width to size, e.g. size 96 over width 48 gives 2.
                val scale = size / bitmapWidth

                // Once cached, a later call with the same id and size is answered at once with
                // cache true.
                BitmapCache.put(key, bitmap.scale(scale, false))
            }, {
                // A null result produces no callback.
                if (it != null){
                    callbackWef?.onBitmapReady(it, tag,true)
                }
            })
        }
    }

    private fun loadTextPlaceholder() {
        if (text.isNullOrEmpty()) {
            return
        }
        if (!TextPlaceholderUtils.isTextValid(text)) {
            return
        }
        // Drawing runs as a task, and the bitmap is only built if callbackWef is non-null.
        TaskUtils.executeRunnable {
            val drawable: Drawable = TextPlaceholderUtils.createTextDrawable(CacheKey(text, 1), size,
                    ViewUtils.dpToPx(14F))
            callbackWef?.let {
                // Size wide and width high, matching the Glide override in load().
                val bitmap = Bitmap.createBitmap(size, width, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, size, width)
                drawable.draw(canvas)
                it.onBitmapReady(bitmap, tag,false)
            }
        }
    }

    /**
     * Clearing does nothing here, so a bitmap already delivered stays with the callback.
     */
    private inner class ViewTarget(view: View) : CustomViewTarget<View, Bitmap>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            loadTextPlaceholder()
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callbackWef?.onBitmapReady(resource, tag,false)
        }

        override fun onResourceCleared(placeholder: Drawable?) {

        }

    }

    /**
     * load bitmap callback event
     */
    interface Callback {
        /**
         * cache is true only for bitmaps from loadBitmap, whether taken from BitmapCache or
         * freshly decoded.
         */
        fun onBitmapReady(bitmap: Bitmap, tag: String?, cache: Boolean)
    }
}
