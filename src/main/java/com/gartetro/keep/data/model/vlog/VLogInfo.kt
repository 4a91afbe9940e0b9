/*
 * Externalizable vlog info whose whole state is written and read as one JSON string through
 * GsonUtils.
 */
package com.gartetro.keep.data.model.vlog

import app.util.json.GsonUtils
import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class VLogInfo : Externalizable {

    private var data: VLogResource? = null

    private var packageUrl = ""

    private var dataSource: List<String>? = null

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * A value that is not a non-empty string leaves the defaults in place; otherwise the JSON is
     * parsed into a new VLogInfo, and its three fields are assigned to this one.
     */
    override fun readExternal(inp: ObjectInput) {
        val obj = inp.readObject()
        val value = if (obj is String) obj else null
        if (value.isNullOrEmpty()) {
            return
        }
        GsonUtils.fromJson(value, VLogInfo::class.java)?.let { info ->
            data = info.data
            packageUrl = info.packageUrl
            dataSource = info.dataSource
        }
    }

    override fun writeExternal(out: ObjectOutput) {
        // Writes this object's JSON through defaultGson, which is the exact form that readExternal
        // expects.
        out.writeObject(GsonUtils.defaultGson.toJson(this))
    }

}
