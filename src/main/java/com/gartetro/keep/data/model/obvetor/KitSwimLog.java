/*
 * Swim laps, each with index, type, duration and stroke count, plus one int lane length.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

public class KitSwimLog {
    private List<SwimSegment> swimLaps;
    private int laneLength;

    public static class SwimSegment {
        private int index;
        private int type;
        private int duration;
        private int strokes;
    }
}
