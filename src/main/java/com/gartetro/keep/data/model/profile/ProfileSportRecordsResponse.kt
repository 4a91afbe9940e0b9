/*
 * Adds the sport records entity as data to the shared CommonResponse fields.
 */
package com.gartetro.keep.data.model.profile

import com.gartetro.keep.data.model.common.CommonResponse

class ProfileSportRecordsResponse : CommonResponse() {
    private var data: ProfileSportRecordsEntity? = null
}
