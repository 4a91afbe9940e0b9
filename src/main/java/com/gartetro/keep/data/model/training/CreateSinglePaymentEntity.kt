/*
 * Models a response whose data carries a single schema string, wrapped in its own nested class.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class CreateSinglePaymentEntity : CommonResponse() {
    private var data: SchemaData? = null

    class SchemaData {
        private var schema: String? = null
    }
}
