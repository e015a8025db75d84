/*
 * Loads one folder's children from the storage server for the selected account, converts them to
 * resources and sorts them in the requested order. Nothing runs until subscription, and the work
 * runs on the subscriber's scheduler.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import io.reactivex.Single

/** A folder's content, sorted, from the storage server. */
class ExplorerRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceHelper: ResourceHelper,
    private val contentObserverToRxJavaConverter: ContentObserverToRxJavaConverter,
    private val resourceListSorter: ResourceListSorter
) {
    fun getFolderContent(resourceId: String, sortOrder: SortOrder): Single<List<Resource>> = Single.fromCallable {
        // Read at subscription time. With no selected account, the Single fails with
        // IllegalStateException rather than emitting an empty list.
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: throw IllegalStateException("No storage account is signed in")
        // A new REST client is made for each call, and any exception it throws also fails the
        // Single.
        val children = FullRestFSClientImpl().getResource(accountId, resourceId).info.children
        resourceListSorter.getSortedList(ToResourceConverter.convert(children, true), sortOrder)
    }
}
