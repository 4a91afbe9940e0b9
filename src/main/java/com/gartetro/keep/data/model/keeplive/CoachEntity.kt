/*
 * Serializable coach profile with avatar, name, introduction, user id, link, an integer follow
 * relation and a certification.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class CoachEntity : Serializable {

    /**
     * 用户头像
     */
    var avatar: String? = null

    /**
     * 用户姓名
     */
    var name: String? = null
    var introduce: String? = null

    /**
     * 用户userId
     */
    var userId: String? = null

    /**
     * 跳转链接
     */
    var url: String? = null

    /**
     * 关注关系
     */
    var relation = 0

    /**
     * 教练认证
     */
    var certification: String? = null
        /**
         * Readable anywhere, but only code inside CoachEntity can assign it.
         */
        private set

}
