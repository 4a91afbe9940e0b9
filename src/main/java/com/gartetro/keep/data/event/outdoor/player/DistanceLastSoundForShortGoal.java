/*
 * Same shape as the long-goal distance event: an int last distance plus the next OutdoorPhase,
 * both fixed at construction. Only the class type tells the two apart.
 */
package com.gartetro.keep.data.event.outdoor.player;

import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

public class DistanceLastSoundForShortGoal {
    private int lastDistance;
    private OutdoorPhase nextPhase;

    public int getLastDistance() {
        return lastDistance;
    }

    public OutdoorPhase getNextPhase() {
        return nextPhase;
    }

    public DistanceLastSoundForShortGoal(int lastDistance, OutdoorPhase nextPhase) {
        this.lastDistance = lastDistance;
        this.nextPhase = nextPhase;
    }
}
