package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the running list entity.
 */
public class RunningListEntity extends CommonResponse {
}
