/*
 * Property delegate holding its value only weakly, so reads return null after the value is
 * collected.
 */
package app.util4

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefDelegate<T>(initializer: () -> T?) {

    constructor() : this({ null })

    constructor(value: T?) : this({ value })

    /**
     * The initializer runs once, during construction.
     */
    private var reference = WeakReference(initializer())

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
