/*
 * Response wrapper whose data holds audience and like counts, a liked flag and a list of
 * LiveComment.
 */
package com.gartetro.keep.data.model.live;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class LiveUserInfoEntity extends CommonResponse {
    private LiveUserInfo data;

    public class LiveUserInfo {
        private int audienceCount;
        private List<LiveComment> comments;
        private boolean liked;
        private int likedCount;
    }
}
