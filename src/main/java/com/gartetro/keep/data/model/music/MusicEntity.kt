/*
 * Serializable song record whose shown state is derived from the raw status string and the private
 * isLocked flag; callers read the ID through id, which returns the Gson-filled _id, and the
 * isDefault and isDownloaded checks compare status alone.
 */
package com.gartetro.keep.data.model.music

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MusicEntity : Serializable {

    /* 增减字段后，记得去对应的章节里查看是否得到同步 */

    val id: String?
        get() = _id

    var name: String? = null
    var size: String? = null

    var url: String? = null
    val subtype: String? = null
    var album: String? = null
    var author: String? = null
    var mood: String? = null
    var preview: String? = null
    var preload: String? = null

    private var defaultHash: String? = null
    /**
     * downloaded：    已经下载好本地
     * 空：              没有下载本地
     * locked          VIP专属，未解锁，无法下载
     */
    var status: String? = null

    /**
     * Only displayStatus reads this flag; when it is false and status is null, displayStatus is an
     * empty string.
     */
    private var isLocked: Boolean = false

    private var thirdPartySongId: String? = null
    private var isNew: Boolean = false
    private var isNewOnline: Boolean = false
    private var isBackgroundMusic: Boolean = false

    /**
     * Gson reads either id or _id into this field; if both appear in one object, the one parsed
     * last wins.
     */
    @SerializedName(value = "id", alternate = ["_id"])
    var _id: String? = null

    /**
     * 用作显示的 status。
     */
    val displayStatus: String
        get() = if (isLocked) LOCKED else (status ?: "")

    /**
     * A song shipped in the app's assets rather than downloaded.
     */
    val isDefault: Boolean
        get() = status == DEFAULT

    /**
     * True only for the exact string downloaded, so a null status gives false.
     */
    val isDownloaded: Boolean
        get() = status == DOWNLOADED

    /**
     * Example: status downloaded with isLocked true gives displayStatus locked, yet isDownloaded
     * stays true, because only displayStatus checks isLocked.
     */
    companion object {
        private const val LOCKED = "locked"
        private const val DOWNLOADED = "downloaded"
        private const val DEFAULT = "default"
    }
}
