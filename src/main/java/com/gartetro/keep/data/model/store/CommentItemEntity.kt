/*
 * Model of one review: media as a video, a single photo and a photo list, plus score, author, text
 * and ids.
 */
package com.gartetro.keep.data.model.store

class CommentItemEntity {
    var video: VideoEntity? = null
    var photo: String? = null
    var photos: List<String>? = null
    var skuFullName: String? = null
    var score: Int? = null
    var createTime: String? = null
    var user: UserEntity? = null
    var content: String? = null
    var entryId: String? = null
    var id: String? = null
    var skuId: Long? = null
}
