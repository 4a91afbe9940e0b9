/*
 * Response model that wraps a single AdVoiceInfo in the common response.
 */
package com.gartetro.keep.data.model.ad;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 功能描述：广告箱信息实体
 */
public class AdVoiceEntity extends CommonResponse {

    private AdVoiceInfo data;
}
