/*
 * Adds the list of personal page modules as data to CommonResponse.
 */
package com.gartetro.keep.data.model.profile.v5

import com.gartetro.keep.data.model.common.CommonResponse

class PersonalHomeTabResponse : CommonResponse() {

    private var data: List<PersonalPageModule>? = null
}
