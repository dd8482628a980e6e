/*
 * Stores one key and value in a Bundle, choosing the put method from the value's runtime type.
 */
package com.tools.base.utils.ext

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Puts a (key, value) pair into the bundle with the put method of the value's type. */
fun Bundle.putPair(pair: Pair<String, Any?>) {
    val (key, value) = pair
    // Branches are tried in order. A String takes putString before the CharSequence branch, and a
    // Bundle, a Parcelable or a primitive array is matched before the Serializable fallback. A
    // null value is stored as a null string. A type that matches no branch throws
    // IllegalArgumentException naming the key and the class.
    when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Short -> putShort(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Unsupported bundle value for key $key: ${value.javaClass.name}")
    }
}
