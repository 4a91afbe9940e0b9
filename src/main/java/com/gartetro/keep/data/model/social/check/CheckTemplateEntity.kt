/*
 * Response wrapper whose optional data field carries the check template list.
 */
package com.gartetro.keep.data.model.social.check

import com.gartetro.keep.data.model.common.CommonResponse

class CheckTemplateEntity : CommonResponse() {
    val data: CheckTemplates? = null
}
