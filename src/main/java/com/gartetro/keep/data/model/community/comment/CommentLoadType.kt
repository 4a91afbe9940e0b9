package com.gartetro.keep.data.model.community.comment

/**
 * 评论的加载状态.
 */
sealed class CommentLoadType {
    //加载状态.
    class Loading(var isRefresh: Boolean = false) : CommentLoadType()
    //完成加载状态 isRefresh:判断是否为刷新.
    class LoadDone(var isRefresh: Boolean = false) : CommentLoadType()
    //初始化 刚进入 评论
    object LoadInit : CommentLoadType()
    //完成加载, 并且没有更多数据了.
    object LoadNoMoreData : CommentLoadType()
}
