/*
 * Java-serializable description of a composed VLog: its packages, output path, ratio, audio and
 * media sources, and an in-memory thumbnail.
 */
package com.gartetro.keep.data.model.vlog

import android.graphics.Bitmap
import androidx.annotation.IntDef
import java.io.Serializable

class VLogTimeline : Serializable {

    companion object {

        /**
         * Fixed at 1, so a stored instance only restores while the class stays compatible.
         */
        private const val serialVersionUID = 1L

        const val RATIO_FREE = 0
        const val RATIO_4_3 = 1
        const val RATIO_3_4 = 2
        const val RATIO_16_9 = 3
        const val RATIO_9_16 = 4

        /**
         * Source-only retention, so only lint checks that Int values annotated with VLogRatio are
         * one of the five RATIO constants.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(RATIO_FREE, RATIO_4_3, RATIO_3_4, RATIO_16_9, RATIO_9_16)
        annotation class VLogRatio
    }

    private var packageList: List<VLogInfo>? = null

    private var composerCompletePath: String? = null

    /**
     * Transient, so serialization skips the Bitmap and it is null after restore.
     */
    @Transient
    private var thumbnail: Bitmap? = null

    private var ratio: String? = null

    private var audioSource: String? = null

    private var mediaSources: List<String>? = null
}
