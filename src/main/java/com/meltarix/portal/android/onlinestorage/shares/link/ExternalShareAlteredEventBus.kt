package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Tells the share-link screens of uploads into a share and of changed connected shares. */
class ExternalShareAlteredEventBus {
    private val subject = PublishSubject.create<Event>()

    val events: Observable<Event> get() = subject

    fun post(event: Event) = subject.onNext(event)

    data class Event(val eventType: EventType, val parentResourceId: String? = null)

    enum class EventType {
        FILE_UPLOADED,
        CONNECTED_SHARE_MODIFIED
    }
}
