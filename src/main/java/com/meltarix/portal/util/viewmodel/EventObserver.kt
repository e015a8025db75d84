package com.meltarix.portal.util.viewmodel

import androidx.lifecycle.Observer

/** Observes live data of [Event]s and hands each value to [onEvent] once. */
class EventObserver<T>(private val onEvent: OnEvent<T>) : Observer<Event<T>> {

    fun interface OnEvent<T> {
        fun onEvent(value: T)
    }

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEvent.onEvent(it) }
    }
}
