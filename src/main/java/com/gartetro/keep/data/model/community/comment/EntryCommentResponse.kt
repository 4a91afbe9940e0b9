/*
 * Wraps one optional EntryCommentEntity in a CommonResponse that is also Java-Serializable.
 */
package com.gartetro.keep.data.model.community.comment

import com.gartetro.keep.data.model.common.CommonResponse
import java.io.Serializable

class EntryCommentResponse(private var data: EntryCommentEntity? = null) : CommonResponse(), Serializable
