/*
 * Adds setValue to the getter contract, so implementations can back var properties.
 */
package unnamed

import kotlin.reflect.KProperty

public interface PropertyAccessor<in T, V> : PropertyGetter<T, V> {
    public override operator fun getValue(thisRef: T, property: KProperty<*>): V

    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
