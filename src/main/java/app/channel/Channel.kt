package app.channel

import android.content.Context
import h.o.a.a.f_2

object Channel {

    lateinit var channel: String

    /**
     * 读取渠道号，读取不到时使用 "keep"
     */
    fun initChannel(context: Context) {
        channel = f_2.b(context) ?: ""
        if (channel.isEmpty()) {
            channel = "keep"
        }
    }
}
