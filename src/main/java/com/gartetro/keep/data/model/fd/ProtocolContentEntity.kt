/*
 * Holds one protocol document: id, name, business, version and status numbers, its content with
 * CSS and JS parts, and timestamps kept as strings.
 */
package com.gartetro.keep.data.model.fd

/**
 * 获取协议内容实体类
 */

class ProtocolContentEntity {

    val id: Int = 0

    val name: String? = null

    val param: String? = null

    val business: String? = null

    val version: Int = 0

    val status: Int = 0

    val content: String? = null

    val cssContent: String? = null

    val jsContent: String? = null

    val description: String? = null

    val createTime: String? = null

    val updateTime: String? = null

    val onlineTime: String? = null

}
