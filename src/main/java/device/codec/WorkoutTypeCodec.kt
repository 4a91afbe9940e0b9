/*
 * Packs the video, activity and workout type into three bytes, one code each at indices 0, 1 and
 * 2, and reads them back in that same order.
 */
package device.codec

import app.workout.model.ActivityType
import app.workout.model.VideoType
import app.workout.model.WorkoutType

open class WorkoutTypeCodec : Codec<Triple<VideoType, ActivityType, WorkoutType>>() {
    override fun decode(bytes: ByteArray?): Triple<VideoType, ActivityType, WorkoutType> {
        // A null array, or any missing index, passes null to that type's from function; for
        // example, a two-byte payload still decodes the first two types from their bytes.
        return Triple(
            VideoType.from(bytes?.getOrNull(0)),
            ActivityType.from(bytes?.getOrNull(1)),
            WorkoutType.from(bytes?.getOrNull(2)),
        )
    }

    override fun encode(value: Triple<VideoType, ActivityType, WorkoutType>): ByteArray {
        return byteArrayOf(value.first.code, value.second.code, value.third.code)
    }
}
