/*
 * Text for a back-navigation prompt: the message plus confirm and cancel labels.
 */
package com.gartetro.keep.data.model.pay

class CommonBackToastEntity {

    private var msg: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
}
