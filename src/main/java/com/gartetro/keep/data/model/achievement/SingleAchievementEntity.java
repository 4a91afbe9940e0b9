/*
 * Response wrapping one SingleAchievementData, with Lombok accessors and equality including
 * inherited response fields.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class SingleAchievementEntity extends CommonResponse {
    private SingleAchievementData data;
}
