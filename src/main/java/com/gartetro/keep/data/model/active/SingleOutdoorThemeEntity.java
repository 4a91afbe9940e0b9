/*
 * Response that wraps one skin under data. Because of callSuper, equality and hash include the
 * CommonResponse fields as well.
 */
package com.gartetro.keep.data.model.active;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class SingleOutdoorThemeEntity extends CommonResponse {
    private OutdoorThemeListData.Skin data;
}
