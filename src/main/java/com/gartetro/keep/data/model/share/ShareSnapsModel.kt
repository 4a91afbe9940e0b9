/*
 * Mutable bag of values for a shared snapshot. appid, page and scene are lateinit, so they must be
 * set before equals, hashCode or toString runs; otherwise those calls throw
 * UninitializedPropertyAccessException. equals and hashCode both cover all eleven properties, so
 * two models are equal only when every field matches.
 */
package com.gartetro.keep.data.model.share

import android.graphics.Bitmap

import com.gartetro.keep.data.model.fd.EntryShareDataBean

class ShareSnapsModel {

    lateinit var appid: String

    lateinit var page: String

    lateinit var scene: String

    var defaultResId: Int = 0

    var bitmap: Bitmap? = null

    var userName: String? = null

    var avatar: String? = null

    var contentText: String? = null

    var qrCodeText: String? = null

    var entryShareDataBean: EntryShareDataBean? = null

    var isMember: Boolean = false

    /**
     * All properties are var, so changing one while the model is a key in a HashMap or HashSet
     * changes its hash, and the entry can no longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareSnapsModel) return false

        if (appid != other.appid) return false
        if (page != other.page) return false
        if (scene != other.scene) return false
        if (defaultResId != other.defaultResId) return false
        if (bitmap != other.bitmap) return false
        if (userName != other.userName) return false
        if (avatar != other.avatar) return false
        if (contentText != other.contentText) return false
        if (qrCodeText != other.qrCodeText) return false
        if (entryShareDataBean != other.entryShareDataBean) return false
        if (isMember != other.isMember) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold over the same fields equals compares, in the same order. Nulls
     * add 0 and isMember adds 1 or 0, so models that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = appid.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + defaultResId
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (contentText?.hashCode() ?: 0)
        result = 31 * result + (qrCodeText?.hashCode() ?: 0)
        result = 31 * result + (entryShareDataBean?.hashCode() ?: 0)
        result = 31 * result + (if (isMember) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShareSnapsModel(appid=$appid, page=$page, scene=$scene, defaultResId=$defaultResId, bitmap=$bitmap, userName=$userName, avatar=$avatar, contentText=$contentText, qrCodeText=$qrCodeText, entryShareDataBean=$entryShareDataBean, isMember=$isMember)"
    }
}
