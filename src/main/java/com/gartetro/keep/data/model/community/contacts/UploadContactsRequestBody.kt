/*
 * Request body made of a version string, a clearMsg flag defaulting to false and a list of
 * UploadContactsEntity entries.
 */
package com.gartetro.keep.data.model.community.contacts

class UploadContactsRequestBody {
    private var version: String? = null
    private var clearMsg: Boolean = false
    private var contact: List<UploadContactsEntity>? = null

}
