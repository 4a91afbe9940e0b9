/*
 * A daily sleep record: a timestamp, fall-asleep and wake-up times, a list of typed segments with
 * int durations, and an isEnd flag.
 */
package com.gartetro.keep.data.model.obvetor;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ObvetorDailySleep {
    private long timestamp;
    private long fallAsleepTime;
    private long wakeupTime;
    private List<SleepSegment> sleepSegments;
    /**
     * Lombok names this boolean's getter isEnd(), not isIsEnd().
     */
    private boolean isEnd;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class SleepSegment implements Serializable {
        private int duration;
        private String type;
    }
}
