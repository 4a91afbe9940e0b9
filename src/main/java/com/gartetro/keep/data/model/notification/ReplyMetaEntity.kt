/*
 * Identifies what a reply targets: a comment id plus an entity id and type.
 */
package com.gartetro.keep.data.model.notification

class ReplyMetaEntity {
    private var commentId: String? = null
    private var entityId: String? = null
    private var entityType: String? = null
}
