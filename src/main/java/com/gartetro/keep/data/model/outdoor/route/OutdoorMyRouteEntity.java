package com.gartetro.keep.data.model.outdoor.route;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the outdoor my route entity.
 */
public class OutdoorMyRouteEntity extends CommonResponse {
}
