/*
 * Content string with a list of postfixes that defaults to an empty ArrayList.
 */
package com.gartetro.keep.data.model.vlog

class VLogContentValue(
    private var value: String,
    private var postfixes: List<String> = arrayListOf()
)
