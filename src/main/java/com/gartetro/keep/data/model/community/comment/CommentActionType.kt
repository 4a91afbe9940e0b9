/*
 * The private constructor limits the kinds to the two objects below, each carrying its name
 * string.
 */
package com.gartetro.keep.data.model.community.comment

sealed class CommentActionType private constructor(val name: String) {

    //一般正常的评论.
    object ActionNormal : CommentActionType("normal")

    //评论中折叠的评论.
    object ActionContainer : CommentActionType("container")
}
