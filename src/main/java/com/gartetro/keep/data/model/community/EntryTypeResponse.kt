/*
 * Response carrying an optional EntryTypeModel that is passed in through the constructor.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class EntryTypeResponse(private val data: EntryTypeModel? = null) : CommonResponse()
