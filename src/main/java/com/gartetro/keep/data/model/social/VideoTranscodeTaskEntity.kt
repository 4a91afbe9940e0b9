/*
 * Model of one video transcode task: its ids, the origin and transcoded video, an outside task id,
 * a numeric status, an error text and creation and update times.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.BaseModel

class VideoTranscodeTaskEntity(

    private val id: String? = null,
    private val userId: String? = null,
    private val originVideo: String? = null,
    private val transcodeVideo: String? = null,
    private val qiniuTaskId: String? = null,
    private val statusValue: Int? = null,
    private val error: String? = null,
    private val createTime: Long? = null,
    private val updateTime: Long? = null
) : BaseModel() {

    /**
     * Codes that statusValue is compared against; a null statusValue matches none of them.
     */
    companion object {
        const val STATUS_TRANSCODING = 10       // 正在转码中
        const val STATUS_TRANSCODE_SUCCESS = 20 // 转码成功
        const val STATUS_TRANSCODE_FAIL = 30    // 转码失败
    }
}
