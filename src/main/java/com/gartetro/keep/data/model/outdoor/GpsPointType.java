/*
 * Lists three point categories; ordinal() runs from LOST=0 to GOOD=2 in declaration order.
 */
package com.gartetro.keep.data.model.outdoor;

/**
 * Description: 区分点的类型
 */

public enum GpsPointType {
    LOST,
    BAD,
    GOOD
}
