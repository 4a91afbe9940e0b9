/*
 * Response holding a list of dialog items, each a description with an optional send flag.
 */
package com.gartetro.keep.data.model.training.plan

import com.gartetro.keep.data.model.common.CommonResponse

class SuitDialogResponse : CommonResponse() {

    var data: List<SuitDialog>? = null

    class SuitDialog {
        var desc: String? = null
        var send:Boolean?=null
    }

}
