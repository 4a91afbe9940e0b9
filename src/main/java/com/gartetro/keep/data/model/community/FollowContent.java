package com.gartetro.keep.data.model.community;

import lombok.Data;

/**
 * The result of following a user.
 */
@Data
public class FollowContent {
}
