package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide events by key, delivered to observers while their lifecycle is active; an observer gets
 * only the events posted after it started observing.
 */
object LiveDataBus {
    private val channels = ConcurrentHashMap<String, ProtectedUnPeekLiveData<Any?>>()

    private fun channel(key: String) = channels.getOrPut(key) { ProtectedUnPeekLiveData() }

    @JvmStatic
    fun post(key: String, value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) channel(key).setValue(value) else channel(key).postValue(value)
    }

    @JvmStatic
    fun postInt(key: String, value: Int) = post(key, value)

    @JvmStatic
    fun <T> postTyped(key: String, type: Class<T>, value: T) = post(key, type.cast(value))

    /** Observes the values of type T posted under the key. */
    @JvmName("observeTyped")
    inline fun <reified T : Any> observe(key: String, owner: LifecycleOwner, noinline observer: (T) -> Unit) =
        observe(key, owner, T::class.javaObjectType, observer)

    /** For observers that don't read the value. */
    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: (Any?) -> Unit) {
        channel(key).observe(owner) { observer(it) }
    }

    @JvmStatic
    fun <T> observe(key: String, owner: LifecycleOwner, type: Class<T>, observer: (T) -> Unit) {
        channel(key).observe(owner) { if (type.isInstance(it)) observer(type.cast(it)) }
    }

    @JvmStatic
    fun observeInt(key: String, owner: LifecycleOwner, observer: (Int?) -> Unit) =
        observe(key, owner, Int::class.javaObjectType, observer)

    @JvmStatic
    fun observeString(key: String, owner: LifecycleOwner, observer: (String?) -> Unit) =
        observe(key, owner, String::class.java, observer)
}
