/*
 * Keeps the latest timeline search parameters in a BehaviorSubject: post emits a value, and each
 * new subscriber to events gets the newest one first, then all later posts.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The timeline search's current parameters. */
class TimelineSearchEventBus {
    private val subject = BehaviorSubject.create<TimelineSearchParams>()

    val events: Observable<TimelineSearchParams> get() = subject

    fun post(params: TimelineSearchParams) = subject.onNext(params)
}
