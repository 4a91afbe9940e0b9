/*
 * Response payload holding a list of Mapbox styles plus the inherited common-response fields.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class MapBoxLayerConfig extends CommonResponse implements Serializable {
    private List<MapboxStyle> data;
}
