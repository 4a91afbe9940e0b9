/*
 * One pose template category: a nullable id and name, a nullable list of MediaEditResource
 * templates and a Long timestamp that starts at 0L.
 */
package com.gartetro.keep.data.model.community.pose

import com.gartetro.keep.data.model.video.MediaEditResource

/**
 * 摆拍模版分类
 */
class PoseTemplateClassifyEntity {

    private var id: String? = null
    /**
     * 名称name
     */
    private var name: String? = null
    /**
     * 模板
     */
    private var photoTemplates: List<MediaEditResource>? = null
    /**
     * 最新时间
     */
    private var latestTimestamp: Long = 0L
}
