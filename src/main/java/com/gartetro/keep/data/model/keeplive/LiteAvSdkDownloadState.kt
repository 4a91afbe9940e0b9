/*
 * Three-valued download state: success, failure, or still downloading.
 */
package com.gartetro.keep.data.model.keeplive

enum class LiteAvSdkDownloadState {
    SUCCESS,
    FAILED,
    DOWNLOADING
}
