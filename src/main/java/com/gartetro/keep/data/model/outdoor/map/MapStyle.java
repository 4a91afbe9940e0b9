/*
 * Serializable map style record whose getters, setters, equals, hashCode and toString come from
 * Lombok, so every field declared here takes part in equality and hashing.
 */
package com.gartetro.keep.data.model.outdoor.map;

import com.gartetro.keep.data.model.outdoor.UserPrivilege;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class MapStyle implements Serializable {

    private String id;
    private String title;
    private String cover;

    // Android 默认地图样式完整url
    private String style;

    // Amap 需要使用定制化地图样式
    private String amapStyle;
    // Amap zip url
    private String amapZipUrl;

    private long modifyTime;

    // 控制 new 标签显示
    private boolean newOnline;

    private int order;

    /**
     * The generated equals hands this field to PathColor.equals, which compares the three speed
     * colours channel by channel.
     */
    private PathColor pathColor;

    private List<String> type;

    private UserPrivilege privilege;

    private boolean eventOnly;
}
