package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Tells that the user finished choosing the backup folders. */
class BackupFolderListFinishedEventBus {
    private val subject = PublishSubject.create<Unit>()

    val events: Observable<Unit> get() = subject

    fun post() = subject.onNext(Unit)
}
