/*
 * Pairs an int purpose with a long timestamp; Lombok adds getters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.obvetor;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SleepPurposeParam {
    private int purpose;
    private long timestamp;
}
