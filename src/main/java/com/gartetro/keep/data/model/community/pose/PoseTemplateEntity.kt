/*
 * Top-level pose template payload: a nullable list of PoseTemplateClassifyEntity categories.
 */
package com.gartetro.keep.data.model.community.pose

class PoseTemplateEntity {
    /**
     * 分类模版
     */
    private var photoTemplateClassifys: List<PoseTemplateClassifyEntity>? = null

}
