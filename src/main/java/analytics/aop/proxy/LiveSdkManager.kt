package analytics.aop.proxy

import com.gartetro.keep.data.model.keeplive.LiteAvSdkDownloadState

/**
 * The live player's SDK: it is built into this app, so nothing downloads it and it is always ready.
 */
object LiveSdkManager {
    fun getDownloadState() = LiteAvSdkDownloadState.SUCCESS
}
