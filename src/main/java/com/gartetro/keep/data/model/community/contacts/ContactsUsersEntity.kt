/*
 * Extends UserEntity with nullable name, mobile and version strings and an isRecUser flag that
 * defaults to false.
 */
package com.gartetro.keep.data.model.community.contacts

import com.gartetro.keep.data.model.settings.UserEntity

/**
 * 获取通讯录朋友
 */
class ContactsUsersEntity : UserEntity() {
    private var name: String? = null
    private var mobile: String? = null
    private var version: String? = null
    private var isRecUser: Boolean = false
}
