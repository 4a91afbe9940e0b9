/*
 * Response envelope whose data is the list of joined plans, each one a HomeJoinedPlanEntity.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeJoinedPlanEntity;

import java.util.List;

/**
 * 我的>训练计划页
 */
public class ProfileCourseEntity extends CommonResponse {
    private List<HomeJoinedPlanEntity> data;
}
