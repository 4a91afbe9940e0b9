/*
 * Response whose payload is a nullable list of Template entries.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class DataWatermarkEntity : CommonResponse() {

    private var data: List<Template>? = null

}
