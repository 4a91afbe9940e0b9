/*
 * Response wrapper whose data field holds the returned VLog theme.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.common.CommonResponse

class VLogThemeEntity : CommonResponse() {
    private val data: VLogTheme? = null
}
