/*
 * Response wrapper that adds one HomeTypeDataEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

public class OutdoorCoursesEntity extends CommonResponse {

    private HomeTypeDataEntity data; // 和首页的数据类是一样的
}
