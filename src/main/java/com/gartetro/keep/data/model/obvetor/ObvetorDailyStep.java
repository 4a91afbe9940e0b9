/*
 * One day's step record: a long timestamp and the steps as a string.
 */
package com.gartetro.keep.data.model.obvetor;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ObvetorDailyStep {
    private long timestamp;
    private String steps;
}
