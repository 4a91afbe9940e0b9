/*
 * Image stage item bound to TYPE_IMAGE, whose avatar flag is left out of output by any Gson
 * instance that honors Expose annotations.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.annotations.Expose

class ImageVLogItem : VLogItem<ImageVLogItemProp>(TYPE_IMAGE) {

    @Expose(serialize = false)
    private var isAvatar = false

}
