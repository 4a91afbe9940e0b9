package com.gartetro.keep.data.model.community;

import lombok.Data;

/**
 * A recommended user of the community.
 */
@Data
public class CommunityRecommendContent {
}
