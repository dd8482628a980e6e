package unnamed

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V): PropertyAccessor<Any?, V> {
  private var value: V = initialValue

    /**
     * The callback which is called before a change to property's value is performed.
     *
     * @param property   the property which value was changed.
     * @param oldValue   the property's value before the change.
     * @param newValue   the property's value after the change.
     *
     * @return `true` if value change is allowed, i.e. assignment should be successfull; `false` otherwise.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     *
     * @param property   the property which value was changed.
     * @param oldValue   the property's value before the change.
     * @param newValue   the property's value after the change.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
