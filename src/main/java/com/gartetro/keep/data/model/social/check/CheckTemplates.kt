/*
 * Holds the template list, which itself may be null.
 */
package com.gartetro.keep.data.model.social.check

class CheckTemplates {
    val templates: List<CheckTemplate>? = null
}
