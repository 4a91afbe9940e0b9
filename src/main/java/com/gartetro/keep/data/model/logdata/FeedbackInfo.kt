/*
 * Feedback option data: default and selected urls, a vocabulary of tags as id and text pairs,
 * display text, mood type, id and a json animation url, all nullable.
 */
package com.gartetro.keep.data.model.logdata

class FeedbackInfo {
    /**
     * 默认图片
     */
    private var defaultUrl: String? = null
    private var selectedUrl: String? = null
    /**
     * 词库
     */
    private var feedbackTags: List<FeedbackTagEntity>? = null

    private var text: String? = null
    private var moodType: String? = null

    private var id: String? = null
    /**
     * json动画图片
     */
    private var jsonUrl: String? = null
}
