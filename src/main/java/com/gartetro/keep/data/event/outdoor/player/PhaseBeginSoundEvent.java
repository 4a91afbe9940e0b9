/*
 * Pairs an OutdoorPhase with a nested Type value, both fixed at construction and read through
 * getters.
 */
package com.gartetro.keep.data.event.outdoor.player;

import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

public class PhaseBeginSoundEvent {
    private Type type;
    private OutdoorPhase outdoorPhase;

    public OutdoorPhase getOutdoorPhase() {
        return outdoorPhase;
    }

    public Type getType() {
        return type;
    }

    /**
     * Arguments come phase first, then type, which is the reverse of the field declaration order.
     */
    public PhaseBeginSoundEvent(OutdoorPhase outdoorPhase, Type type) {
        this.type = type;
        this.outdoorPhase = outdoorPhase;
    }

    /**
     * Declaration order gives the ordinals 0, 1 and 2 to FIRST, NORMAL and LAST.
     */
    public enum Type {FIRST, NORMAL, LAST}
}
