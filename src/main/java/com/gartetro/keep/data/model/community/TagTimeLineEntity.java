package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the tag time line entity.
 */
public class TagTimeLineEntity extends CommonResponse {
}
