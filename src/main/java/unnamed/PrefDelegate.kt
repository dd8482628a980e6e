/*
 * A property delegate that keeps a value in PreferenceUtils under a fixed key. getValue reads it,
 * falling back to the default. setValue writes the new value. The runtime type of the default
 * picks the getter, and the runtime type of the value picks the setter. Only Int, Long, String,
 * Float, Double and Boolean are handled.
 */
package unnamed

import com.obraren.tool.utils.PreferenceUtils
import kotlin.reflect.KProperty

class PrefDelegate<T>(val key: String, private val defaultValue: T) {
    private fun readPref(key: String, default: T): Any? {
        // A null default matches no branch and throws. For example, a default of 0 goes to getInt,
        // and "" goes to getString.
        return when (default) {
            is Int -> PreferenceUtils.getInt(key, default)
            is Long -> PreferenceUtils.getLong(key, default)
            is String -> PreferenceUtils.getString(key, default)
            is Float -> PreferenceUtils.getFloat(key, default)
            is Double -> PreferenceUtils.getDouble(key, default)
            is Boolean -> PreferenceUtils.getBoolean(key, default)
            else -> throw IllegalArgumentException("Intent extra $default has wrong type")
        }
    }

    private fun writePref(key: String, value: T) {
        // Assigning null, or a type outside the six, reaches the else branch and throws
        // IllegalArgumentException.
        when (value) {
            is Int -> PreferenceUtils.putInt(key, value)
            is Long -> PreferenceUtils.putLong(key, value)
            is String -> PreferenceUtils.putString(key, value)
            is Float -> PreferenceUtils.putFloat(key, value)
            is Double -> PreferenceUtils.putDouble(key, value)
            is Boolean -> PreferenceUtils.putBoolean(key, value)
            else -> throw IllegalArgumentException("Intent extra $value has wrong type")
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The cast is unchecked and relies on readPref having picked the getter that matches the
        // default's type.
        return readPref(key, defaultValue) as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePref(key, value)
    }
}
