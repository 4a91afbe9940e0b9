/*
 * Maps a single status byte to a WorkoutStatus and back; decode uses only the first byte and
 * passes null for a null or empty array.
 */
package device.codec

import app.workout.model.WorkoutStatus

open class TrainStatusCodec : Codec<WorkoutStatus>() {
    override fun decode(bytes: ByteArray?): WorkoutStatus {
        return WorkoutStatus.fromCode(bytes?.firstOrNull())
    }

    override fun encode(value: WorkoutStatus): ByteArray {
        return byteArrayOf(value.code)
    }
}
