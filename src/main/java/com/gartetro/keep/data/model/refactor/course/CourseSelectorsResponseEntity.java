/*
 * Response envelope for the course selector options; only data gets a Lombok getter, while
 * category, subCategory and the refresh flag sit alongside it without accessors.
 */
package com.gartetro.keep.data.model.refactor.course;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Getter;

/**
 * 课程发现页-筛选项
 */

public class CourseSelectorsResponseEntity extends CommonResponse {
    @Getter
    private CourseSelectorsEntity data;
    private String category;// 父category------
    private String subCategory;// 子category--------
    private boolean refresh;// 是否需要刷新数据------
}
