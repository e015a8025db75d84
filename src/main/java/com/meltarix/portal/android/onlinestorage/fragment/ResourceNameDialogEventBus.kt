package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands the name dialogs' results to the screen that opened them, by tag. */
class ResourceNameDialogEventBus {
    private val subject = PublishSubject.create<Pair<String, ResourceNameDialogResult>>()

    fun post(tag: String, result: ResourceNameDialogResult) = subject.onNext(tag to result)

    fun getEvents(tag: String): Observable<ResourceNameDialogResult> =
        subject.filter { it.first == tag }.map { it.second }
}
