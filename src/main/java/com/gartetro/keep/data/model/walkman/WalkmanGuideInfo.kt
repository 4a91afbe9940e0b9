/*
 * Holds a single guide flag that is false by default.
 */
package com.gartetro.keep.data.model.walkman

class WalkmanGuideInfo {
    private var guide: Boolean = false
}
