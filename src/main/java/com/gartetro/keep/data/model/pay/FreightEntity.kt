/*
 * A freight charge as a discount: description, nullable original freight, a show flag, and a
 * display string that Gson can skip.
 */
package com.gartetro.keep.data.model.pay

import com.google.gson.annotations.Expose

class FreightEntity : BaseDiscount() {

    private var description: String? = null
    private var originFreight: Int? = null
    private var show: Boolean = false

    @Expose(serialize = false, deserialize = false)
    private var afterConvertOriginalPrice: String? = null
}
