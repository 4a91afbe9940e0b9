/*
 * Holds a list of Guidance banners and a closed flag that defaults to false.
 */
package com.gartetro.keep.data.model.timeline.follow

class GuidanceEntity {
    //动态页可显示的banner
    private var guidances: List<Guidance>? = null
    //是否关闭
    private var closed:Boolean = false
}
