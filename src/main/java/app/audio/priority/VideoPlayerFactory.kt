package app.audio.priority

import android.content.Context
import app.player.source.ExoVideoPlayer
import app.player.source.MediaSourceFactoryImpl

/**
 * Makes the video player (ExoPlayer) over a source factory. A [rendererMode] of 1 prefers the
 * extension decoders, as useCustomRenderers does for one player.
 */
class VideoPlayerFactory(private val context: Context, private val rendererMode: Int) {

    fun create(source: MediaSourceFactoryImpl, useCustomRenderers: Boolean): MediaPlayer2 =
        ExoVideoPlayer(context, source, useCustomRenderers || rendererMode == 1)
}
