/*
 * Read-only pair set once through the constructor; with no arguments it holds null and 0.
 */
package com.gartetro.keep.data.model.community.contacts

class ContactsVersionEntity(
        // 最新版本号
        private val version: String? = null,
        // 通讯录上传数量上限
        private val sizeLimit: Int = 0)
