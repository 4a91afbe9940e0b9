/*
 * Voice ad box model: an id, a zip package URL, a list of step resources and a trace map.
 */
package com.gartetro.keep.data.model.ad;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：广告箱信息实体
 */
public class AdVoiceInfo {

    private String id; // 广告箱id
    private String zipUrl; // zip包地址
    private List<AdVoiceItemInfo> resources; // 资源列表
    private Map<String, Object> adTrace;
}
