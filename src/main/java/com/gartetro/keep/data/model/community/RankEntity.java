package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the rank entity.
 */
public class RankEntity extends CommonResponse {
}
