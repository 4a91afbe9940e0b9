/*
 * Holds a resource's cover string and its optional title, both null until populated.
 */
package com.gartetro.keep.data.model.vlog

class ResourceConfig {

    private var cover: String? = null

    private var title: VLogTitle? = null

}
