package com.obraren.tool.core.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off results: an observer gets only the values set after it started observing
 * (no replay of the last value to a new observer, e.g. after a configuration change).
 */
open class ProtectedUnPeekLiveData<T> : LiveData<T>() {
    private var version = 0

    public override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
