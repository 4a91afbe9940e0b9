/*
 * Sets a pace on points handled by the non-normal path, computed against whichever point came just
 * before. Both paths update one shared previous-point reference.
 */
package com.gartetro.keep.domain.outdoor.processor.common;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.domain.outdoor.processor.AbstractPointProcessor;
import com.gartetro.keep.domain.outdoor.utils.OutdoorUtils;

/**
 * 由于前面的处理流程，很多点会被舍弃。而这种舍弃会导致一些配速的丢失，该 Processor 用来计算那些被舍弃的部分贡献的配速。
 */
public class PaceForFilteredPointProcessor extends AbstractPointProcessor {

    /**
     * Last point seen by either path. It is null until a point arrives, so a leading non-normal
     * point gets no pace.
     */
    private LocationRawData preLocationRawData;

    @Override
    protected void doProcess(LocationRawData locationRawData) {
        preLocationRawData = locationRawData;
    }

    @Override
    protected void doProcessNonNormal(LocationRawData locationRawData) {
        if (preLocationRawData != null) {
            long pace = OutdoorUtils.getPace(locationRawData, preLocationRawData);
            locationRawData.setPace(pace);
        }
        // Updated even when no pace was set, so runs of non-normal points each chain off the one
        // before.
        preLocationRawData = locationRawData;
    }
}
