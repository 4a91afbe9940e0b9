/*
 * Maps a BikeModel to a one-byte code and back. Decoding reads only the first byte and passes null
 * to fromCode when the input is null or empty.
 */
package device.codec

import app.workout.model.BikeModel

open class ModelCodec: Codec<BikeModel>() {

    override fun decode(bytes: ByteArray?): BikeModel {
        return BikeModel.fromCode(bytes?.firstOrNull())
    }

    override fun encode(value: BikeModel): ByteArray {
        return byteArrayOf(value.code)
    }

}
