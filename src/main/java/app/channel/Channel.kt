/*
 * Reads the Walle channel into the lateinit channel, falling back to "keep"; call this before any
 * read of channel.
 */
package app.channel

import android.content.Context
import com.meituan.android.walle.WalleChannelReader

object Channel {

    lateinit var channel: String

    /**
     * 读取渠道号，读取不到时使用 "keep"
     */
    fun initChannel(context: Context) {
        channel = WalleChannelReader.getChannel(context) ?: ""
        if (channel.isEmpty()) {
            channel = "keep"
        }
    }
}
