/*
 * Repeat item props plus the anchor point used for scaling, with both coordinates starting at 0.
 */
package com.gartetro.keep.data.model.vlog

class BubbleVLogItemProp : RepeatVLogItemProp() {

    private var scaleAnchorPointX = 0f

    private var scaleAnchorPointY = 0f

}
