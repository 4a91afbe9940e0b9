/*
 * Holds a nullable title, content, source type, course id and list of BaseModel items in a
 * Serializable data class.
 */
package com.gartetro.keep.data.model.fd

import com.gartetro.keep.data.model.BaseModel

import java.io.Serializable
import java.util.ArrayList

data class ComplementFormationData(
        val titleContent: String? = null,
        val content: String? = null,
        val sourceType: String? = null,
        val courseId: String? = null,
        val formatDataList: ArrayList<BaseModel>? = null,
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape.
         */
        private const val serialVersionUID = 201810151852L
    }
}
