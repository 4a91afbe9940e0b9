package app.audio.priority

import android.content.Context

/**
 * Where a video plays: the view that holds its surface and the controls that follow the player.
 * The players reach the two as videoView()/controlView() or as their property names.
 */
class VideoTarget(val context: Context, val contentViewHolder: ContentViewHolder?, val gestureController: GestureController?) {

    fun videoView() = contentViewHolder

    fun controlView() = gestureController
}
