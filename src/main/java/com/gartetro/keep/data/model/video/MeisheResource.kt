/*
 * Holds two optional paths and is Serializable so MediaEditResource can write it into a Parcel.
 */
package com.gartetro.keep.data.model.video

import java.io.Serializable

class MeisheResource : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    private var licensePath: String? = null
    private var resourcePath: String? = null
}
