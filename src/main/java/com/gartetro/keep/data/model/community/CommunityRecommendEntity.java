package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the community recommend entity.
 */
public class CommunityRecommendEntity extends CommonResponse {
}
