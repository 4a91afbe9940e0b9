package com.gartetro.keep.data.model.notification

import com.google.gson.annotations.SerializedName

/**
 * An item with no relation field keeps -100, which never equals the grouped value 1.
 */
class DataEntity {

    /**
     * Gson reads the JSON key "_id" into this field, so renaming the property does not change the
     * wire key.
     */
    @SerializedName("_id")
    private var id: String? = null
    private var type: String? = null
    /**
     * created is a Long here but a String in NotificationUserEntity.
     */
    private var created: Long = 0
    private var isUnRead: Boolean = false

    private var content: String? = null
    private var subContent: EntryEntity? = null

    private var summary: String? = null
    private var replyMeta: ReplyMetaEntity? = null

    var comment: String? = null

    //query: 0 还没回复、1已经回复
    var stateValue: Int = 0

    //发起人？
    private var originator: NotificationUserEntity? = null

    /**
     * 新版拿到的楼中楼的接口，embeddedContent就表示一楼
     */
    private var embeddedContent: CommentEntity? = null

    /**
     * 组标志，1表示这一块是连在一起的
     */
    private var relation: Int = -100
    private var toUser: NotificationUserEntity? = null

    /**
     * 是继承谁的relation
     */
    private var relationOrigin: String? = null

    var subtype: String? = null

    /**
     * this will tell client what to do when this feed was clicked.
     */
    var schema: String? = null

    /**
     * behavior, like, comment etc
     */
    private var clickBehavior: String? = null
}
