/*
 * Response wrapping AchievementNewGetData, with Lombok accessors and equality that includes
 * inherited response fields.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AchievementNewGetEntity extends CommonResponse {

    private AchievementNewGetData data;
}
