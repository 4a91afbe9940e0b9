/*
 * Read-only workout summary holding an id, a duration and a calorie count.
 */
package com.gartetro.keep.data.model.home;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WorkoutsData {

    private String _id;
    private int duration;
    private int calorie;

}
