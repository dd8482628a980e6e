package unnamed

import kotlin.reflect.KProperty

/**
 * Generic delegate responsible for providing a getter behaviour for properties.
 *
 * [T] is the type instances of which properties use this delegate.
 * [V] is the type of the delegated property.
 */
public fun interface PropertyGetter<in T, out V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
