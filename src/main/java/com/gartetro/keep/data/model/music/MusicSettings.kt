/*
 * Holds settings as a nullable map from string keys to untyped values.
 */
package com.gartetro.keep.data.model.music

class MusicSettings {
    var settings: Map<String, Any>? = null
}
