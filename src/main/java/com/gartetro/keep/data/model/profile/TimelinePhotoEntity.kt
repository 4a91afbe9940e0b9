/*
 * Holds the list of TimelinePhotoDataBean photos, null rather than empty when unset.
 */
package com.gartetro.keep.data.model.profile

class TimelinePhotoEntity {

    private var photo: List<TimelinePhotoDataBean>? = null
}
