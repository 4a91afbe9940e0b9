/*
 * Response wrapper adding a nullable TeamSetting payload to CommonResponse.
 */
package com.gartetro.keep.data.model.settings

import com.gartetro.keep.data.model.common.CommonResponse

class TeamSettingEntity : CommonResponse() {

    private var data: TeamSetting? = null
}
