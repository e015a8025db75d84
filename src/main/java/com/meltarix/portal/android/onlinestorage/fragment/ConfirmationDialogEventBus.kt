package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands the confirmation dialogs' answers to the screen that asked, by tag. */
class ConfirmationDialogEventBus {
    private val subject = PublishSubject.create<Pair<String, ConfirmationDialogFragment.ConfirmationDialogEvent>>()

    fun post(tag: String, event: ConfirmationDialogFragment.ConfirmationDialogEvent) = subject.onNext(tag to event)

    fun getEvents(tag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        subject.filter { it.first == tag }.map { it.second }
}
