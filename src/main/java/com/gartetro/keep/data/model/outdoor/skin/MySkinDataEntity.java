/*
 * Response model for the user's own skins, with Lombok generating accessors and an equality check
 * that also compares the common response fields.
 */
package com.gartetro.keep.data.model.outdoor.skin;

import com.gartetro.keep.data.model.active.OutdoorThemeListData;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取自己已拥有的皮肤
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MySkinDataEntity extends CommonResponse {
    private ResidentSkinData data;

    @Data
    public static class ResidentSkinData {
        /**
         * The skins are returned in the resident list of the nested data object.
         */
        private List<OutdoorThemeListData.Skin> resident;
    }
}
