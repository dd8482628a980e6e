package unnamed

import kotlin.reflect.KProperty

/**
 * A getter for delegated properties allowing the property values to calculated on the fly
 *
 * @param<To> the type of the owner class of the delegated property.
 * @param<Ret> the property type, i.e. the type of the class or one of its supertypes.
 */
@SinceKotlin("1.4")
interface ValueGetter<in To, out Ret> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @return the property value.
     */
    operator fun getValue(thisRef: To, property: KProperty<*>): Ret
}
