/*
 * Voice ad resource model tying a step id to a resource name, plus a local path that is kept out
 * of JSON.
 */
package com.gartetro.keep.data.model.ad;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * 功能描述：广告箱信息实体
 */
public class AdVoiceItemInfo {

    private String stepId; // 步骤ID
    private String resourceName; // 广告箱资源名称
    @Expose(serialize = false, deserialize = false)
    private String path; // 资源本地地址
    private String name;
    private Map<String, Object> adTrace;
}
