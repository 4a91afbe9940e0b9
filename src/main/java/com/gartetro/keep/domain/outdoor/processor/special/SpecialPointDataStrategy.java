/*
 * Abstract strategy for merging special-distance points into a list of cross-km points, with each
 * subclass reporting its type code.
 */
package com.gartetro.keep.domain.outdoor.processor.special;

import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;

import java.util.List;

public abstract class SpecialPointDataStrategy {
    /**
     * Evaluates to 1024.
     */
    public static final int STRATEGY_TYPE_MARATHON = 1 << 10;//现在只有这一种特殊数据情况

    /**
     * Subclasses decide how the two lists combine and what the returned list holds.
     */
    public abstract List<OutdoorCrossKmPoint> mergeData(List<OutdoorCrossKmPoint> originalData, List<OutdoorSpecialDistancePoint> specialData);

    public abstract int getDataType();
}
