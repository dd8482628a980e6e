/*
 * Packs key/value pairs into a Bundle that becomes a fragment's arguments, and reads them back
 * lazily on first access. The setters return the same fragment, so they can be chained onto
 * construction.
 */
package com.tools.base.utils.ext

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Same as withArgs, but the pairs come from a lambda that is invoked at once, not deferred.
 */
fun Fragment.withArgsLazy(params: () -> Array<out Pair<String, Any?>>): Fragment {
    val bundle = Bundle()
    params.invoke().forEach {
        bundle.putPair(it)
    }
    arguments = bundle
    return this
}

fun Fragment.withArgs(vararg params: Pair<String, Any?>): Fragment {
    val bundle = Bundle()
    params.forEach {
        bundle.putPair(it)
    }
    arguments = bundle
    return this
}

/**
 * NONE mode does no locking, and the value comes from whatever arguments are set at first access.
 */
inline fun <reified T> Fragment.lazyArg(key: String) = lazy(LazyThreadSafetyMode.NONE) {
    arguments?.get(key) as T
}

/**
 * No arguments, a missing key or a value that is not a T all yield defaultValue().
 */
inline fun <reified T> Fragment.lazyArgOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        val arguments = arguments
        val value = arguments?.get(key)
        if (value is T) value else defaultValue()
    }
}
