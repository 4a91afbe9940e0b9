package com.gartetro.keep.data.model.community;

import lombok.Data;

/**
 * The author of a comment, with the follow state.
 */
@Data
public class CommunityFollowAuthor {
}
