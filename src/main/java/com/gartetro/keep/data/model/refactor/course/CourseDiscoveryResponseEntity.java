/*
 * Response envelope carrying one CourseDiscoveryEntity as its data payload.
 */
package com.gartetro.keep.data.model.refactor.course;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * 课程发现页-课程列表及H5
 */

public class CourseDiscoveryResponseEntity extends CommonResponse {
    private CourseDiscoveryEntity data;
}
