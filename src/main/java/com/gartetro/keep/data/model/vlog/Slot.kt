/*
 * Describes one replaceable slot by description, name, type and default, each a nullable string.
 */
package com.gartetro.keep.data.model.vlog

class Slot {

    private var desc: String? = null

    private var name: String? = null

    private var type: String? = null

    private var default: String? = null

}
