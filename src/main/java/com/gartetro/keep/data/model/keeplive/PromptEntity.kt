/*
 * One prompt entry: highlight text, a description and a url string.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class PromptEntity : Serializable {
    private var highlight: String? = null
    private var desc: String? = null
    private var url: String? = null
}
