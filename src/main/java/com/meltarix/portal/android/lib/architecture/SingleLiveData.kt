/*
 * Turns LiveData into a one-off event channel. setValue raises a pending flag, and each observer
 * is wrapped so it forwards a value only after clearing that flag. Forever observers are stored
 * with their wrappers so they can be removed later.
 */
package com.meltarix.portal.android.lib.architecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData for one-off events: each value set is handed to the observers once. */
open class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * A single flag is shared by all wrappers, so with two observers only the first to run
     * receives each value.
     */
    private val pending = AtomicBoolean(false)

    private val foreverObservers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = foreverObservers.getOrPut(observer) {
            Observer<T> { value ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        }
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // A forever observer was registered as its wrapper, so the wrapper is removed; any other
        // observer is removed as given.
        val registered: Observer<in T> = foreverObservers.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends an event without a value. */
    fun call() {
        value = null
    }
}
