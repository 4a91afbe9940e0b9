/*
 * Holds a nullable flag, so null stays distinct from false.
 */
package com.gartetro.keep.data.model.person

class UserConfigDataDetail {
    var tvKirinEnabled: Boolean? = null
}
