/*
 * Maps each DataField that has a codec to the Codec subclass that turns its payload bytes into a
 * typed value and back, and also keeps the reverse lookup from codec class to field. fieldCodecs
 * is the single source: each entry pairs a codec class reference with a lambda that constructs
 * that codec. fieldsByCodec is derived from fieldCodecs when the object initializes, so editing
 * one entry updates both directions. A caller holding a field finds its provider; a caller holding
 * a codec class finds the field it serves.
 */
package device.codec

import app.workout.model.DataField
import kotlin.reflect.KClass

/**
 * As a Kotlin object, this is set up on first access, with its property initializers and init
 * block running in the order they appear.
 */
object FieldCodecRegistry {
    /**
     * Has 23 entries, one per field; a field missing here has no codec in this registry. Keep each
     * entry's class reference and lambda on the same codec type, because the reverse map is keyed
     * by the class alone.
     */
    val fieldCodecs: Map<DataField, CodecProvider<out Codec<*>>> =
        mapOf(
            DataField.DEVICE_TYPE to CodecProvider(DeviceTypeCodec::class, { DeviceTypeCodec() }),
            DataField.DEVICE_NAME to CodecProvider(TextCodec::class, { TextCodec() }),
            DataField.DEVICE_USER to CodecProvider(ValueCodec::class, { ValueCodec() }),
            DataField.DEVICE_USERS to CodecProvider(StringListCodec::class, { StringListCodec() }),
            DataField.SYSTEM_STATUS to CodecProvider(SystemStatusCodec::class, { SystemStatusCodec() }),
            DataField.TRAIN_STATUS to CodecProvider(TrainStatusCodec::class, { TrainStatusCodec() }),
            DataField.DATA_HEARTRATE to CodecProvider(ByteCodec::class, { ByteCodec() }),
            DataField.WORKOUT_PLAN_ID to CodecProvider(WorkoutPlanIdCodec::class, { WorkoutPlanIdCodec() }),
            DataField.WORKOUT_CONTROL to CodecProvider(WorkoutControlCodec::class, { WorkoutControlCodec() }),
            DataField.WORKOUT_STEP to CodecProvider(WorkoutStepCodec::class, { WorkoutStepCodec() }),
            DataField.WORKOUT_DURATION to CodecProvider(WorkoutDurationCodec::class, { WorkoutDurationCodec() }),
            DataField.WORKOUT_REST to CodecProvider(WorkoutRestCodec::class, { WorkoutRestCodec() }),
            DataField.WORKOUT_STEP_NAME to CodecProvider(WorkoutStepNameCodec::class, { WorkoutStepNameCodec() }),
            DataField.WORKOUT_LEGACY_ID to CodecProvider(WorkoutLegacyIdCodec::class, { WorkoutLegacyIdCodec() }),
            DataField.WORKOUT_LIVE_ID to CodecProvider(WorkoutLiveIdCodec::class, { WorkoutLiveIdCodec() }),
            DataField.WORKOUT_NAME to CodecProvider(WorkoutNameCodec::class, { WorkoutNameCodec() }),
            DataField.WORKOUT_TYPE to CodecProvider(WorkoutTypeCodec::class, { WorkoutTypeCodec() }),
            DataField.ACCESSORY_BAND_MAC to CodecProvider(StringCodec::class, { StringCodec() }),
            DataField.ACCESSORY_BAND_HEARTRATE_STATE to CodecProvider(BooleanCodec::class, { BooleanCodec() }),
            DataField.ACCESSORY_BAND_TYPE to CodecProvider(ModelCodec::class, { ModelCodec() }),
            DataField.REMOTE_CONTROL_STATE to CodecProvider(RemoteControlStateCodec::class, { RemoteControlStateCodec() }),
            DataField.REMOTE_CONTROL_BUTTON_ACTION to
                CodecProvider(
                    RemoteControlButtonActionCodec::class,
                    { RemoteControlButtonActionCodec() },
                ),
            DataField.REMOTE_CONTROL_INPUT_TEXT to CodecProvider(LabelCodec::class, { LabelCodec() }),
        )

    /**
     * Reverses fieldCodecs by codec class. Each class currently appears once, so each lookup has
     * one answer. If two fields were given the same class, toMap would keep the later pair and the
     * earlier field could no longer be found by class. This must stay below fieldCodecs, because
     * initializers run top to bottom.
     */
    val fieldsByCodec: Map<KClass<out Codec<*>>, DataField> =
        fieldCodecs
            .map { (field, provider) ->
                provider.clazz to field
            }.toMap()

    /**
     * Constructs one instance of every codec when the object first initializes, so a codec
     * constructor that throws makes the whole registry fail to load.
     */
    init {
        // Builds a field-to-instance map; the result is not used.
        mapOf(
            DataField.DEVICE_TYPE to DeviceTypeCodec(),
            DataField.DEVICE_NAME to TextCodec(),
            DataField.DEVICE_USER to ValueCodec(),
            DataField.DEVICE_USERS to StringListCodec(),
            DataField.SYSTEM_STATUS to SystemStatusCodec(),
            DataField.TRAIN_STATUS to TrainStatusCodec(),
            DataField.DATA_HEARTRATE to ByteCodec(),
            DataField.WORKOUT_PLAN_ID to WorkoutPlanIdCodec(),
            DataField.WORKOUT_CONTROL to WorkoutControlCodec(),
            DataField.WORKOUT_STEP to WorkoutStepCodec(),
            DataField.WORKOUT_DURATION to WorkoutDurationCodec(),
            DataField.WORKOUT_REST to WorkoutRestCodec(),
            DataField.WORKOUT_STEP_NAME to WorkoutStepNameCodec(),
            DataField.WORKOUT_LEGACY_ID to WorkoutLegacyIdCodec(),
            DataField.WORKOUT_LIVE_ID to WorkoutLiveIdCodec(),
            DataField.WORKOUT_NAME to WorkoutNameCodec(),
            DataField.WORKOUT_TYPE to WorkoutTypeCodec(),
            DataField.ACCESSORY_BAND_MAC to StringCodec(),
            DataField.ACCESSORY_BAND_HEARTRATE_STATE to BooleanCodec(),
            DataField.ACCESSORY_BAND_TYPE to ModelCodec(),
            DataField.REMOTE_CONTROL_STATE to RemoteControlStateCodec(),
            DataField.REMOTE_CONTROL_BUTTON_ACTION to RemoteControlButtonActionCodec(),
            DataField.REMOTE_CONTROL_INPUT_TEXT to LabelCodec(),
        )
    }
}
