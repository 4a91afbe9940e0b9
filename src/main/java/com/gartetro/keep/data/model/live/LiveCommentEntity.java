/*
 * Response wrapper whose data field holds a single LiveComment.
 */
package com.gartetro.keep.data.model.live;

import com.gartetro.keep.data.model.common.CommonResponse;

public class LiveCommentEntity extends CommonResponse {
    private LiveComment data;
}
