/*
 * Pairs an int last second count with the next OutdoorPhase. Both are set once by the constructor
 * and read through getters, with no validation of either.
 */
package com.gartetro.keep.data.event.outdoor.player;

import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

public class DurationLastSoundForLongGoal {
    private int lastSecond;
    private OutdoorPhase nextPhase;

    public int getLastSecond() {
        return lastSecond;
    }

    public OutdoorPhase getNextPhase() {
        return nextPhase;
    }

    public DurationLastSoundForLongGoal(int lastSecond, OutdoorPhase nextPhase) {
        this.lastSecond = lastSecond;
        this.nextPhase = nextPhase;
    }
}
