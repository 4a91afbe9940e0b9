/*
 * Response wrapper exposing a public mutable DailyDietDetail data field, null by default.
 */
package com.gartetro.keep.data.model.krime.diet

import com.gartetro.keep.data.model.common.CommonResponse

class DailyDietDetailResponse : CommonResponse() {
    var data: DailyDietDetail? = null
}
