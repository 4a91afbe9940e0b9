/*
 * Settings response model whose data holds page links, two flags, an account unit and a nested
 * device record. Only the outer class gets Lombok getters and equality. SettingInfo and KibraInfo
 * have no accessors, and without @ToString the outer class keeps Object's default toString.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class KibraSettingInfoResponse extends CommonResponse {
    private SettingInfo data;

    public class SettingInfo {
        private String categoryUrl;
        private String faqUrl;
        private String noviceGuidanceUrl;
        private String guidanceUrl;
        private boolean apFirst;
        private boolean pushStatus;

        private KibraInfo kibra;
        private int accountUnit;
    }

    /**
     * A sibling inner class, declared beside SettingInfo rather than inside it.
     */
    public class KibraInfo {
        private String pictureUrl;
        private String version;
        private String wifiVersion;
        private String kitSubType;
        private String mac;
        private String sn;
        private String hardwareVersion;
        private String charge;
        private long createdAt;
        private String _id;
        private String name;
        private int unit;
    }
}
