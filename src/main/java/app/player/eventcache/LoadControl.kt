package app.player.eventcache

import com.google.android.exoplayer2.DefaultLoadControl

/**
 * The video player's load control: ExoPlayer's default buffering, with a load strategy that the
 * player's "loadStrategy" option sets. Strategy 0 buffers as usual; any other strategy loads only
 * up to the minimum buffer, to spare bandwidth.
 */
class LoadControl private constructor(private val delegate: DefaultLoadControl) :
    com.google.android.exoplayer2.LoadControl by delegate {

    private var loadStrategy = 0

    fun setLoadStrategy(strategy: Int) {
        loadStrategy = strategy
    }

    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        if (loadStrategy != 0 && bufferedDurationUs >= DefaultLoadControl.DEFAULT_MIN_BUFFER_MS * 1000L) {
            return false
        }
        return delegate.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
    }

    class Builder {
        fun build() = LoadControl(DefaultLoadControl.Builder().build())
    }
}
