/*
 * Response wrapper whose data field holds a list of LiveComment entries.
 */
package com.gartetro.keep.data.model.live;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class LiveReplayCommentEntity extends CommonResponse {
    private List<LiveComment> data;
}
