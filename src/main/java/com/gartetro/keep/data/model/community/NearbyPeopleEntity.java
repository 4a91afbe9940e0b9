package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the nearby people entity.
 */
public class NearbyPeopleEntity extends CommonResponse {
}
