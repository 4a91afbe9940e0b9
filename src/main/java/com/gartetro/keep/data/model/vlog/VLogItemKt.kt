/*
 * Builds a Gson runtime type factory for VLogItem keyed on the JSON "type" field, mapping each
 * TYPE_ constant to its subclass and registering UnknownVLogItem as the fallback subtype.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.common.utils.gson.RuntimeTypeAdapterFactory

private val itemAdapterFactory: RuntimeTypeAdapterFactory<VLogItem<*>> = RuntimeTypeAdapterFactory.of(VLogItem::class.java, "type", true).apply {
    registerSubtype(VideoVLogItem::class.java, VLogItem.TYPE_VIDEO)
    registerSubtype(ImageVLogItem::class.java, VLogItem.TYPE_IMAGE)
    registerSubtype(PhotoVLogItem::class.java, VLogItem.TYPE_PHOTO)
    registerSubtype(TextVLogItem::class.java, VLogItem.TYPE_TEXT)
    registerSubtype(NumberVLogItem::class.java, VLogItem.TYPE_NUMBER)
    registerSubtype(LottieVlogItem::class.java, VLogItem.TYPE_LOTTIE)
    registerSubtype(BubbleVlogItem::class.java, VLogItem.TYPE_BUBBLE)
    // A new item subclass must be registered here with its TYPE_ label before the "type" field can
    // select it.
    registerFallbackSubtype(UnknownVLogItem::class.java)
}
