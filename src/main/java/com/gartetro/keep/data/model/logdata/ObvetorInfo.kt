package com.gartetro.keep.data.model.logdata

import com.gartetro.keep.data.model.obvetor.SwimmingInfo

class ObvetorInfo {
    private var typeName: String? = null
    private var tags: List<String>? = null
    private var bottomText: String? = null
    /**
     * The swimming details type comes from the obvetor package and is null by default.
     */
    private var swimmingInfo: SwimmingInfo? = null
}
