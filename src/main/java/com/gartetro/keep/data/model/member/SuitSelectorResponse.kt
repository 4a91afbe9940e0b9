/*
 * Response whose payload is a PrimeSelectors holding the three optional selectors.
 */
package com.gartetro.keep.data.model.member

import com.gartetro.keep.data.model.common.CommonResponse

class SuitSelectorResponse : CommonResponse() {

    var data: PrimeSelectors? = null
}
