package com.meltarix.portal.android.onlinestorage.search

import android.content.Context
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import io.reactivex.Observable

/** The changes a list of resources follows: renames, content and account changes, connectivity. */
class ContainerEvents(
    private val context: Context,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) {
    fun resourceRenameObservable(tag: String): Observable<ResourceNameDialogResult> = resourceNameDialogEventBus.getEvents(tag)

    fun timelineAlteredObservable(): Observable<Unit> = timelineAlteredEventBus.events

    fun accountChangesObservable(): Observable<AccountsChanged> = eventBusToRxJavaConverter.observe(AccountsChanged::class.java)

    fun folderChangesObservable(): Observable<FolderChanged> = eventBusToRxJavaConverter.observe(FolderChanged::class.java)

    fun internetConnectivityObservable(): Observable<Connectivity> = ReactiveNetwork.observeNetworkConnectivity(context)

    /** Posted on the EventBus when the accounts changed. */
    class AccountsChanged

    /** Posted on the EventBus when a folder's content changed. */
    class FolderChanged(val resourceId: String)
}
