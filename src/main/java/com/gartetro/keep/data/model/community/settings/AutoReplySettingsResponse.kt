/*
 * Response wrapper that receives its nullable AutoReplySettingsData through the constructor.
 */
package com.gartetro.keep.data.model.community.settings

import com.gartetro.keep.data.model.common.CommonResponse

class AutoReplySettingsResponse(private var data: AutoReplySettingsData? = null) : CommonResponse()
