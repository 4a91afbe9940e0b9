/*
 * Holds a single show flag that defaults to false.
 */
package com.gartetro.keep.data.model.training

class HomeHookPopupData {
    private var show: Boolean = false
}
