/*
 * Holds three strings and an int state, with accessors, equals, hashCode and toString generated by
 * Lombok's @Data.
 */
package com.gartetro.keep.data.model.active;

import lombok.Data;

@Data
public class PathColorStartWithSharp {

    private String fast;
    private String middle;
    private String slow;
    private int state;
}
