/*
 * A BaseModel holding nine nullable references to Android Views (dividers and text views) so they
 * can be passed around as one object; each stays null until assigned.
 */
package com.gartetro.keep.data.model.suit

import android.view.View

import com.gartetro.keep.data.model.BaseModel

class HomePurposeStartAnimEntity : BaseModel() {
    var dividerOne: View? = null
    var dividerTwo: View? = null
    var textPurposeDefaultOne: View? = null
    var textPurposeDefaultTwo: View? = null
    var textPurposeDefaultThree: View? = null
    var textPurposeCount: View? = null
    var textEditPurpose: View? = null
    var textSave: View? = null
    var lastDivide: View? = null
}
