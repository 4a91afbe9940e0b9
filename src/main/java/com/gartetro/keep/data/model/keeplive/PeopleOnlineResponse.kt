/*
 * Common response carrying nullable online-people data.
 */
package com.gartetro.keep.data.model.keeplive

import com.gartetro.keep.data.model.common.CommonResponse

class PeopleOnlineResponse : CommonResponse() {
    var data: PeopleOnlineEntity? = null
}
