/*
 * Holds a video's url, hash and size in male, female and unqualified variants, all kept as
 * nullable strings, size included.
 */
package com.gartetro.keep.data.model.training

class ExcitationVideoInfo {
    private var urlMale: String? = null
    private var urlFemale: String? = null
    private var url: String? = null
    private var hashMale: String? = null
    private var hashFemale: String? = null
    private var hash: String? = null
    private var sizeMale: String? = null
    private var sizeFemale: String? = null
    private var size: String? = null
}
