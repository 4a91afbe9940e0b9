/*
 * Declares a single accessor for an ExoPlayer PriorityTaskManager, which may return null.
 */
package app.audio.priority

import com.google.android.exoplayer2.util.PriorityTaskManager

interface PriorityTaskManagerProvider {

  fun getPriorityTaskManager(): PriorityTaskManager?
}
