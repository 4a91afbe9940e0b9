/*
 * Holds two binding flags for mobile and Weibo, plus the contactRecUserNum and weiboRecUserNum
 * counts.
 */
package com.gartetro.keep.data.model.community.addfriend

class RecommendFriendsEntity {

    private var hasBindMobile: Boolean = false
    private var hasBindWeibo: Boolean = false
    private var contactRecUserNum: Int = 0
    private var weiboRecUserNum: Int = 0
}
