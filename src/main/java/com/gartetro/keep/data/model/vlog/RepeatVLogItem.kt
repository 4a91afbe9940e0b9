/*
 * Base for items with repeat props, which may carry background colors and a group of items with
 * bubble props.
 */
package com.gartetro.keep.data.model.vlog

abstract class RepeatVLogItem<PropType : RepeatVLogItemProp>(type: String) : VLogItem<PropType>(type) {

    private var bgColors: List<String>? = null

    private var group: List<VLogItem<BubbleVLogItemProp>>? = null

}
