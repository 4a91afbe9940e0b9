/*
 * Response wrapping one nullable EntryCountData payload.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class EntryCountResponse() : CommonResponse() {
    private var data: EntryCountData? = null

}
