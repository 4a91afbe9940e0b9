/*
 * Response carrying one optional PostEntry passed through the constructor, and it is also
 * serializable.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.timeline.postentry.PostEntry
import java.io.Serializable

class SingleEntryResponse(private val data: PostEntry? = null) : CommonResponse(), Serializable
