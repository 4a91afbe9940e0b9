/*
 * Connects a DeviceData snapshot and a set of listener callbacks to the hub's event bus, with one
 * codec class per kind of workout value. The init block registers two kinds of handler. Subscribe
 * blocks answer a codec by calling its emit with values read from state at that moment. Post calls
 * give the bus codec objects whose emit passes an incoming value to one of the nullable listeners.
 * Each overridden setter in state stores its value and then calls unsubscribe for one of the codec
 * classes that init registers.
 */
package app.kirin.device

import kirin.device.DeviceManager as DeviceHub
import device.codec.TrainStatusCodec
import device.codec.WorkoutControlCodec
import device.codec.WorkoutDurationCodec
import device.codec.WorkoutLegacyIdCodec
import device.codec.WorkoutLiveIdCodec
import device.codec.WorkoutNameCodec
import device.codec.WorkoutPlanIdCodec
import device.codec.WorkoutRestCodec
import device.codec.WorkoutStepCodec
import device.codec.WorkoutStepNameCodec
import device.codec.WorkoutTypeCodec
import app.workout.model.ActivityType
import app.workout.model.PlaybackCommand
import app.workout.model.VideoType
import app.workout.model.WorkoutStatus
import app.workout.model.WorkoutType

class DeviceController(val kirin: DeviceHub) {

    /**
     * Each listener stays null until a caller sets it. The posted codecs read the property on
     * every emit, so a listener set after construction is still used, and a value that arrives
     * while it is null is dropped.
     */
    var titleListener: ((String) -> Unit)? = null
    var nameListener: ((String) -> Unit)? = null
    var sampleListener: ((PlaybackCommand) -> Unit)? = null
    var rangeListener: ((Int, Int) -> Unit)? = null
    var levelListener: ((Int, Int) -> Unit)? = null

    /**
     * Subclassing DeviceData gives every abstract property a backing field with a setter hook.
     * height and name are inherited plain properties, so writing them makes no unsubscribe call,
     * even though the duration and step-name subscriptions read them.
     */
    val state: DeviceData = object: DeviceData() {

        // weight shares WorkoutStepCodec with lowerLimit, so setting either one unsubscribes that
        // codec.
        override var weight: Int = 0
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutStepCodec::class)
            }

        override var age: Int = 0
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutDurationCodec::class)
            }

        override var note: String = ""
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutStepNameCodec::class)
            }

        override var restingHeartRate: Int = 0
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutRestCodec::class)
            }

        override var lowerLimit: Int = 0
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutStepCodec::class)
            }

        // upperLimit and restingHeartRate both feed WorkoutRestCodec, so either setter
        // unsubscribes it.
        override var upperLimit: Int = 0
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutRestCodec::class)
            }

        override var sport: WorkoutStatus = WorkoutStatus.UNKNOWN
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(TrainStatusCodec::class)
            }

        override var source: WorkoutType = WorkoutType.UNKNOWN
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutTypeCodec::class)
            }

        override var serial: String = ""
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutLegacyIdCodec::class)
            }

        // unit, mode and source together form the WorkoutTypeCodec triple, so all three setters
        // unsubscribe the same codec class.
        override var unit: VideoType = VideoType.UNKNOWN
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutTypeCodec::class)
            }

        override var mode: ActivityType = ActivityType.UNKNOWN
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutTypeCodec::class)
            }

        override var firmware: String = ""
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutNameCodec::class)
            }

        override var email: String = ""
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutPlanIdCodec::class)
            }

        override var nickname: String = ""
            set(value) {
                field = value
                kirin.eventBus.unsubscribe(WorkoutLiveIdCodec::class)
            }
    }

    /**
     * state is declared above this block, so it is already initialised here. Each subscribe lambda
     * reads state every time it runs, not once at registration.
     */
    init {
        kirin.eventBus.subscribe(TrainStatusCodec::class) {
            it.emit(state.sport)
        }
        kirin.eventBus.subscribe(WorkoutPlanIdCodec::class) {
            it.emit(state.email)
        }
        kirin.eventBus.subscribe(WorkoutLegacyIdCodec::class) {
            it.emit(state.serial)
        }
        kirin.eventBus.subscribe(WorkoutLiveIdCodec::class) {
            it.emit(state.nickname)
        }
        // WorkoutPlanIdCodec is also subscribed above with state.email; this receiver forwards
        // incoming values to nameListener. WorkoutLiveIdCodec likewise pairs state.nickname with
        // titleListener.
        kirin.eventBus.post(WorkoutPlanIdCodec::class, object : WorkoutPlanIdCodec() {
            override fun emit(value: String) {
                nameListener?.invoke(value)
            }
        })
        kirin.eventBus.post(WorkoutLiveIdCodec::class, object : WorkoutLiveIdCodec() {
            override fun emit(value: String) {
                titleListener?.invoke(value)
            }
        })
        // WorkoutControlCodec has only a posted receiver and no subscribe block here, so commands
        // only go to sampleListener.
        kirin.eventBus.post(WorkoutControlCodec::class, object : WorkoutControlCodec() {
            override fun emit(value: PlaybackCommand) {
                sampleListener?.invoke(value)
            }
        })
        // toByte keeps only the low 8 bits, so a weight of 300 is sent as 44 and a weight of 200
        // becomes -56.
        kirin.eventBus.subscribe(WorkoutStepCodec::class) {
            it.emit(Pair(state.weight.toByte(),
                         state.lowerLimit.toByte()))
        }
        // toShort keeps the low 16 bits, so an age of 70000 would go out as 4464.
        kirin.eventBus.subscribe(WorkoutDurationCodec::class) {
            it.emit(Pair(state.age.toShort(),
                         state.height.toShort()))
        }
        // Short.toInt keeps the sign, so a received -1 reaches rangeListener as -1, not 65535.
        kirin.eventBus.post(WorkoutDurationCodec::class, object : WorkoutDurationCodec() {
            override fun emit(value: Pair<Short, Short>) {
                rangeListener?.invoke(value.first.toInt(),
                                      value.second.toInt())
            }
        })
        // Uses the same 16-bit narrowing as the duration pair, here for restingHeartRate and
        // upperLimit.
        kirin.eventBus.subscribe(WorkoutRestCodec::class) {
            it.emit(Pair(state.restingHeartRate.toShort(),
                         state.upperLimit.toShort()))
        }
        kirin.eventBus.post(WorkoutRestCodec::class, object : WorkoutRestCodec() {
            override fun emit(value: Pair<Short, Short>) {
                levelListener?.invoke(value.first.toInt(),
                                      value.second.toInt())
            }
        })
        // name is the inherited open property, so only the note setter unsubscribes this codec.
        kirin.eventBus.subscribe(WorkoutStepNameCodec::class) {
            it.emit(Pair(state.note, state.name))
        }
        kirin.eventBus.subscribe(WorkoutNameCodec::class) {
            it.emit(state.firmware)
        }
        // The triple order is unit, mode, source, and a WorkoutTypeCodec receiver must read it in
        // that order.
        kirin.eventBus.subscribe(WorkoutTypeCodec::class) {
            it.emit(Triple(state.unit, state.mode, state.source))
        }
    }
}
