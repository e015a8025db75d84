package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Tells that timeline content changed (copied, moved, renamed, trashed). */
class TimelineAlteredEventBus {
    private val subject = PublishSubject.create<Unit>()

    val events: Observable<Unit> get() = subject

    fun post() = subject.onNext(Unit)
}
