/*
 * Alarm with time, enable flag, expiry timestamp and repeat flags; Lombok equality covers all
 * four.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class ObvetorAlarmClock {
    private int time;
    private boolean enable;
    private long expireTimestamp;
    private List<Boolean> repeat;
}
