/*
 * Carries an int step purpose, a long timestamp and a recommend flag, with Lombok accessors.
 */
package com.gartetro.keep.data.model.obvetor;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class StepPurposeParam {
    private int purpose;
    private long timestamp;
    private boolean recommend;
}
