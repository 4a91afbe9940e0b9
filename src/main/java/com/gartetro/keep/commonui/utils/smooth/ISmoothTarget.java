/*
 * Contract for an object whose float percent can be set directly or through smooth variants.
 */
package com.gartetro.keep.commonui.utils.smooth;

public interface ISmoothTarget {
    float getPercent();

    void setPercent(float percent);

    void setSmoothPercent(float percent);

    void setSmoothPercent(float percent, long duration);
}
