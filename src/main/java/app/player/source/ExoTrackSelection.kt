package app.player.source

import com.gartetro.keep.exoplayer2.source.TrackGroup
import h.l.b.h.f1.b
import h.l.b.h.f1.i_2
import h.l.b.h.h1.f_2
import h.l.b.h.i1.g_2

class ExoTrackSelection : b {
    /**
     * -1 defers to the superclass; any value of 0 or more overrides c() and makes k() return 2.
     */
    private var selectedIndex = -1

    /**
     * Defaults in parameter order: 10000, 25000 and 25000 ms, fractions 0.75 and 0.75, 2000 ms
     * between decisions.
     */
    constructor(group: TrackGroup?, tracks: IntArray?, loadHandler: f_2?) : this(group, tracks, loadHandler, 10000L, 25000L, 25000L, 0.75F, 0.75F, 2000L, g_2.a)

    constructor(group: TrackGroup?, tracks: IntArray?, loadHandler: f_2?, minDurationForQualityIncreaseMs: Long, maxDurationForQualityDecreaseMs: Long, minDurationToRetainAfterDiscardMs: Long, bandwidthFraction: Float, bufferedFractionToLiveEdgeForQualityIncrease: Float, minTimeBetweenDecision: Long, clock: g_2?) : super(group, tracks, loadHandler, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease, minTimeBetweenDecision, clock)

    fun setSelectedIndex(index: Int) {
        // Not range checked; a negative index restores the superclass behaviour.
        selectedIndex = index
    }

    override fun c(): Int {
        return if (selectedIndex < 0) super.c() else selectedIndex
    }

    override fun m(playbackPositionUs: Long, queueSize: Long, durationUs: Long) {
        super.m(playbackPositionUs, queueSize, durationUs)
    }

    override fun k(): Int {
        return if (selectedIndex >= 0) 2 else super.k()
    }

    class TrackSelectionFactory : i_2.b {

        override fun a(trackGroup: TrackGroup?, errorHandler: f_2?, vararg tracks: Int): i_2 {
            return ExoTrackSelection(trackGroup, tracks, errorHandler)
        }

        override fun b(definitions: Array<out i_2.a>?, errorHandler: f_2?): Array<i_2> {
            // Null definitions give an empty array, and every selection shares the same
            // errorHandler.
            return (definitions ?: emptyArray())
                    .map {
                        ExoTrackSelection(it.a, it.b, errorHandler)
                    }
                    .toTypedArray()
        }

    }
}
