/*
 * Response carrying a page of route records of the same RouteData shape used in the route detail
 * payload, plus a lastId string.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare the fields inherited from
 * CommonResponse.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorRouteListEntity extends CommonResponse {
    private List<OutdoorRouteDetailData.RouteData> data;
    private String lastId;
}
