/*
 * Response whose data is a list of SingleAchievementData records.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class MsgAchievementListEntity extends CommonResponse {
    private List<SingleAchievementData> data;
}
