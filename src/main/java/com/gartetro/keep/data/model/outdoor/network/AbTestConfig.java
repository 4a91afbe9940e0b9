/*
 * Response wrapper whose data holds A/B test settings: a start button label and a post-run display
 * flag.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AbTestConfig extends CommonResponse {

    private AbTestConfigData data;

    public static class AbTestConfigData {

        private String homeStartButtonText;

        // 在结束跑步之后, 是否显示分段轨迹大图
        private boolean showCompleteTrackButton;
    }
}
