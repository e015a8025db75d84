/*
 * Each subscription to the returned Observable registers its own subscriber on the default
 * EventBus and removes it on dispose; events of other classes are dropped.
 */
package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Streams the EventBus events of one class. */
class EventBusToRxJavaConverter {
    fun <T : Any> observe(eventClass: Class<T>): Observable<T> = Observable.create { emitter ->
        val subscriber = Subscriber { if (eventClass.isInstance(it)) emitter.onNext(eventClass.cast(it)!!) }
        EventBus.getDefault().register(subscriber)
        // Without this the subscriber would stay registered after disposal.
        emitter.setCancellable { EventBus.getDefault().unregister(subscriber) }
    }

    class Subscriber(private val onEvent: (Any) -> Unit) {
        @Subscribe
        fun onEvent(event: Any) = onEvent.invoke(event)
    }
}
