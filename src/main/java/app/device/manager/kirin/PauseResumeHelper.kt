package app.device.manager.kirin

/**
 * A training page's view model as the phone's remote commands reach it (TvRemoteController) and
 * as a course projection pauses or closes it (KirinCourseProjectHandler). The step training view
 * model answers the first set of requests, the live and replay view models the second; a request
 * that a page does not answer returns false, and each command tries both sets.
 */
interface PauseResumeHelper {
    fun onStopTraining(keepLog: Boolean): Boolean = false
    fun onPlayPause(keepLog: Boolean): Boolean = false
    fun onSwipeForward(keepLog: Boolean): Boolean = false
    fun onSwipeBack(keepLog: Boolean): Boolean = false
    fun onPrevious(keepLog: Boolean): Boolean = false
    fun onSkip(keepLog: Boolean): Boolean = false
    fun onComplete(keepLog: Boolean): Boolean = false
    fun onKeyEvent(keyCode: Int, pressed: Boolean): Boolean = false

    fun onPauseRequested(byUser: Boolean): Boolean = false
    fun onResumeRequested(byUser: Boolean): Boolean = false
    fun onPlayRequested(byUser: Boolean): Boolean = false
    fun onFastForwardRequested(byUser: Boolean): Boolean = false
    fun onRewindRequested(byUser: Boolean): Boolean = false
    fun onSkipRequested(byUser: Boolean): Boolean = false
    fun onSpeedChangeRequested(byUser: Boolean): Boolean = false
    fun onSeekRequested(position: Int, byUser: Boolean): Boolean = false
    fun onStop() {}

    fun pause(byUser: Boolean = false) = onPauseRequested(byUser) || onStopTraining(byUser)

    fun resume(byUser: Boolean = false) = onResumeRequested(byUser) || onPlayPause(byUser)

    fun next(byUser: Boolean) = onFastForwardRequested(byUser) || onSwipeForward(byUser)

    fun prev(byUser: Boolean) = onRewindRequested(byUser) || onSwipeBack(byUser)

    fun skip(byUser: Boolean) = onSkipRequested(byUser) || onPrevious(byUser)

    fun rest(byUser: Boolean) = onSpeedChangeRequested(byUser) || onSkip(byUser)

    fun finish(byUser: Boolean) {
        if (!onComplete(byUser)) onStop()
    }

    fun seek(position: Int) = onSeekRequested(position, true)

    fun dismiss() = finish(false)
}
