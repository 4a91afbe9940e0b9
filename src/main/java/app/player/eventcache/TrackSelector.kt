package app.player.eventcache

import app.player.source.ExoTrackSelection
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.trackselection.ExoTrackSelection as ExoPlayerTrackSelection

/**
 * The video player's track selector: ExoPlayer's default selector with the player's adaptive
 * selection factory, keeping the selections it made so the bitrate setting can pin a track.
 */
class TrackSelector private constructor(private val recorder: Recorder) : DefaultTrackSelector(recorder) {

    constructor(factory: ExoPlayerTrackSelection.Factory) : this(Recorder(factory))

    /** The adaptive selection in use (the video track's), or null before the first selection. */
    fun currentTrackSelection(): ExoPlayerTrackSelection? = recorder.selections.firstOrNull { it is ExoTrackSelection }

    /** Pins the adaptive selection to the track at [index]; a negative index lets it adapt again. */
    fun selectTrack(index: Int) {
        (currentTrackSelection() as? ExoTrackSelection)?.setSelectedIndex(index)
    }

    private class Recorder(private val factory: ExoPlayerTrackSelection.Factory) : ExoPlayerTrackSelection.Factory {
        var selections: Array<ExoPlayerTrackSelection> = emptyArray()

        override fun createTrackSelections(
            definitions: Array<out ExoPlayerTrackSelection.Definition>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline
        ): Array<ExoPlayerTrackSelection> {
            selections = factory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline)
            return selections
        }
    }
}
