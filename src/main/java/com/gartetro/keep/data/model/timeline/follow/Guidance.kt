/*
 * Describes one banner prompt with text, images, button target and a suppress duration that
 * defaults to 0. The JSON key "payload" fills trackPayload with a string-keyed map of arbitrary
 * values.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

class Guidance : BaseModel() {
    //banner类型
    private var type: String? = null
    //banner诱导用户点击文本标题
    private var title: String? = null
    //诱导用户点击文本描述
    private var desc: String? = null
    //常驻背景图片地址
    private var background: String? = null
    //推荐用户人脸等图片地址
    private var photo: String? = null
    //按钮文本
    private var buttonTitle: String? = null
    //按钮跳转链接
    private var buttonUrl: String? = null
    //消失时长
    private var suppressDuration: Long = 0
    /**
     * Renaming this field does not change the JSON key it reads.
     */
    @SerializedName("payload")
    private var trackPayload: Map<String, Any>? = null
}
