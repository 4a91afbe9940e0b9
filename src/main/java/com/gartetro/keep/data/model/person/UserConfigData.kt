/*
 * Holds the shared user config detail under the commons field.
 */
package com.gartetro.keep.data.model.person

class UserConfigData {
    var commons: UserConfigDataDetail? = null
}
