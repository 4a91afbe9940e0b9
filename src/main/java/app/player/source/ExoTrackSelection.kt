/*
 * Extends ExoPlayer's adaptive track selection so a caller can pin one track index over the
 * bandwidth-driven choice, and supplies the factory that builds these selections. While an index
 * of 0 or more is pinned, getSelectedIndex and getSelectionReason answer from it, while the
 * superclass keeps running its own adaptive updates underneath. A negative index hands both
 * answers back to the superclass.
 */
package app.player.source

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.chunk.MediaChunk
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.trackselection.ExoTrackSelection as ExoPlayerTrackSelection

class ExoTrackSelection : AdaptiveTrackSelection {
    /**
     * -1 defers to the superclass; any value of 0 or more overrides getSelectedIndex() and makes
     * getSelectionReason() return 2.
     */
    private var selectedIndex = -1

    /**
     * Uses fixed tuning: 10000 ms before raising quality, 25000 ms before dropping it, 25000 ms
     * retained after discard, 0.75 for both fractions, and 2000 ms that the next constructor
     * ignores.
     */
    constructor(group: TrackGroup, tracks: IntArray, loadHandler: BandwidthMeter) : this(group, tracks, loadHandler, 10000L, 25000L, 25000L, 0.75F, 0.75F, 2000L, Clock.DEFAULT)

    // ExoPlayer 2.14 no longer takes the time between decisions.
    constructor(group: TrackGroup, tracks: IntArray, loadHandler: BandwidthMeter, minDurationForQualityIncreaseMs: Long, maxDurationForQualityDecreaseMs: Long, minDurationToRetainAfterDiscardMs: Long, bandwidthFraction: Float, bufferedFractionToLiveEdgeForQualityIncrease: Float, @Suppress("UNUSED_PARAMETER") minTimeBetweenDecision: Long, clock: Clock) : super(group, tracks, TrackSelection.TYPE_UNSET, loadHandler, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease, ImmutableList.of(), clock)

    fun setSelectedIndex(index: Int) {
        // Stored as given; any negative value, such as -1, restores adaptive selection.
        selectedIndex = index
    }

    override fun getSelectedIndex(): Int {
        // With selectedIndex 1 this returns 1 whatever bandwidth is measured; with -1 it returns
        // the superclass's latest choice.
        return if (selectedIndex < 0) super.getSelectedIndex() else selectedIndex
    }

    override fun updateSelectedTrack(playbackPositionUs: Long, queueSize: Long, durationUs: Long, queue: List<MediaChunk>, mediaChunkIterators: Array<MediaChunkIterator>) {
        super.updateSelectedTrack(playbackPositionUs, queueSize, durationUs, queue, mediaChunkIterators)
    }

    override fun getSelectionReason(): Int {
        return if (selectedIndex >= 0) 2 else super.getSelectionReason()
    }

    class TrackSelectionFactory : ExoPlayerTrackSelection.Factory {

        /**
         * Builds a selection for the given tracks with the same default tuning as the
         * three-argument constructor.
         */
        fun createTrackSelection(trackGroup: TrackGroup, errorHandler: BandwidthMeter, vararg tracks: Int): ExoPlayerTrackSelection {
            return ExoTrackSelection(trackGroup, tracks, errorHandler)
        }

        override fun createTrackSelections(definitions: Array<out ExoPlayerTrackSelection.Definition>, errorHandler: BandwidthMeter, mediaPeriodId: MediaSource.MediaPeriodId, timeline: Timeline): Array<ExoPlayerTrackSelection> {
            // Maps each definition to a selection at the same position; a null definition yields a
            // null entry, so the result always matches the input length.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            return ((definitions ?: emptyArray()) as Array<out ExoPlayerTrackSelection.Definition?>)
                    .map { definition ->
                        definition?.let { ExoTrackSelection(it.group, it.tracks, errorHandler) }
                    }
                    .toTypedArray() as Array<ExoPlayerTrackSelection>
        }

    }
}
