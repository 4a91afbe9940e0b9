/*
 * Response model that adds a list of AdAudioEgg entries to the common response fields.
 */
package com.gartetro.keep.data.model.ad;

import com.gartetro.keep.data.model.active.AdAudioEgg;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 功能描述：广告箱信息实体
 */
public class AdAudioEggPreloadResponse extends CommonResponse {

    private List<AdAudioEgg> data;
}
